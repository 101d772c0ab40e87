package feedback;

/**
 * A message for an account action that went through.
 */
public final class SuccessMessage {
    public String text;
}
