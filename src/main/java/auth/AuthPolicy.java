package auth;

/**
 * The sign-in user flows a caller can ask AccountManager for; each names its B2C policy.
 */
public enum AuthPolicy {
   SIGNIN("B2C_1_SignUpSignIn"),
   SIGNUP("B2C_1_SignUp");

   public final String policyName;

   AuthPolicy(String policyName) {
      this.policyName = policyName;
   }
}
