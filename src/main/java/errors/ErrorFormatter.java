/*
 * Turns a throwable into one line, "SimpleName: message"; a null message prints as null.
 */
package errors;

public class ErrorFormatter {
    public static String format(Throwable throwable) {
        return throwable.getClass().getSimpleName() + ": " + throwable.getMessage();
    }
}
