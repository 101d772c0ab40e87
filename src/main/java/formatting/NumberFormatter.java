package formatting;

import models.user.UserModel;

public final class NumberFormatter {
    private NumberFormatter() {
    }

    /**
     * The code the member card's QR code carries: the member id, or the account id when the user
     * has no member id.
     */
    public static String formatUserCode(UserModel userModel) {
        String memberId = userModel.getFlaId();
        return memberId == null || memberId.isEmpty() ? userModel.getId() : memberId;
    }
}
