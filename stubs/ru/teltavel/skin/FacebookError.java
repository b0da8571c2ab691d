/*
 * Stand-in for the Facebook SDK's error (a sign-in service these machines cannot reach).
 */
package ru.teltavel.skin;

public class FacebookError extends RuntimeException {
	public FacebookError(String message) {
		super(message);
	}
}
