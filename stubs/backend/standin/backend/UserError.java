// Stand-in for the real backend: a refusal the client sees as errors[0] with extensions.code.
package standin.backend;

/** Thrown by the stand-in's operations; answered as {"message": getMessage(), "extensions": {"code": code}}. */
final class UserError extends RuntimeException {
    final String code;

    UserError(String code, String message) {
        super(message);
        this.code = code;
    }
}
