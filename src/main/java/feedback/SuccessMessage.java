package feedback;

import results.ItemResult;

/**
 * A message for an account action that went through, as the screens' observers read it (an
 * ItemResult).
 */
public final class SuccessMessage extends ItemResult {
}
