/*
 * Unchecked exception carrying a message and an optional cause, so callers need not declare it.
 */
package moe.tallazo.expressionblock.exception;

public class WrongSideException extends RuntimeException {

    private static final long serialVersionUID = 7724254821401681667L;

    public WrongSideException(String message) {
        super(message);
    }

    public WrongSideException(String message, Throwable cause) {
        super(message, cause);
    }
}
