/*
 * Adapts GestureDetector's listener callbacks into a delegate interface whose methods also receive
 * the public view field, so a delegate can tell which view a gesture came from. Each callback
 * forwards only when a delegate has been set, discards the delegate's return value, and reports
 * false to the detector. The caller must set view and call setDelegate before events arrive;
 * otherwise view is passed as null or events are dropped.
 */
package ru.teltavel.skin;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GenericGestureDetector extends GestureDetector.SimpleOnGestureListener{

	/**
	 * Mirrors every SimpleOnGestureListener callback, adding the view as the first argument.
	 */
	public interface GenericGestureDetectorDelegate {
		public boolean onDoubleTap(View view, MotionEvent e);
		public boolean onDoubleTapEvent(View view, MotionEvent e);
		public boolean onDown(View view, MotionEvent e);
		public boolean onFling(View view, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
		public void onLongPress(View view, MotionEvent e);
		public boolean onScroll(View view, MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);
		public void onShowPress(View view, MotionEvent e);
		public boolean onSingleTapConfirmed(View view, MotionEvent e);
		public boolean onSingleTapUp(View view, MotionEvent e);
	};
	
	/**
	 * Passed to the delegate unchanged; nothing in this class assigns it.
	 */
	public View view;
	private GenericGestureDetectorDelegate delegate;
	public void setDelegate(GenericGestureDetectorDelegate _delegete){
		delegate=_delegete;
	}
	
	 @Override
	public boolean onDoubleTap(MotionEvent e) {
		 if(delegate!=null){
			 delegate.onDoubleTap(view,e);
		 }
	    // The delegate's result is ignored here, so the detector always sees the double tap as
	    // unhandled.
	    return false;
	 }
	 @Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		 if(delegate!=null){
			 delegate.onDoubleTapEvent(view,e);
		 }
	    return false;
	 }
	@Override
	public boolean onDown(MotionEvent e) {
		 if(delegate!=null){
			 delegate.onDown(view,e);
		 }
	    // Returning false from onDown makes the detector report the down event as not consumed,
	    // whatever the delegate decides.
	    return false;
	}
	 @Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		 if(delegate!=null){
			 delegate.onFling(view,e1,e2,velocityX,velocityY);
		 }
	    return false;
	 }
	@Override
	public void onLongPress(MotionEvent e) {
		 if(delegate!=null){
			 delegate.onLongPress(view,e);
		 }
	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		 if(delegate!=null){
			 delegate.onScroll(view,e1,e2,distanceX,distanceY);
		 }
	    return false;
	 }
	@Override
	public void onShowPress(MotionEvent e) {
		if(delegate!=null){
			delegate.onShowPress(view,e);
		 }
	}
	 @Override   
	public boolean onSingleTapConfirmed(MotionEvent e) {
		 if(delegate!=null){
			 delegate.onSingleTapConfirmed(view,e);
		 }
		 return false;
	 }
	 @Override   
	public boolean onSingleTapUp(MotionEvent e) {
		 if(delegate!=null){
			 delegate.onSingleTapUp(view,e);
		 }
		 return false;
	 }

}
