/*
 * Stand-in for Google Play services' PlusShare (not served by the registries here): the Builder
 * makes a plain ACTION_SEND intent with the type and the text, the content URL after the text.
 */
package com.google.android.gms.plus;

import android.content.Intent;
import android.net.Uri;

public final class PlusShare {
	public static class Builder {
		private final Intent intent = new Intent(Intent.ACTION_SEND);
		private CharSequence text = "";
		private Uri contentUrl;

		public Builder setType(String type) {
			intent.setType(type);
			return this;
		}

		public Builder setText(CharSequence text) {
			this.text = text;
			return this;
		}

		public Builder setContentUrl(Uri contentUrl) {
			this.contentUrl = contentUrl;
			return this;
		}

		public Intent getIntent() {
			return intent.putExtra(Intent.EXTRA_TEXT, contentUrl == null ? text.toString() : text + " " + contentUrl);
		}
	}
}
