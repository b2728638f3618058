/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package app.ui.placeholder;

public class ReservedMarkerA {
}
