/*
 * Stand-in for the Facebook SDK's dialog error (a sign-in service these machines cannot reach).
 */
package ru.teltavel.skin;

public class DialogError extends Exception {
}
