/*
 * Hands out the shared SubmitReferralRequestSerializer instance, cast to b_2, from serializer().
 */
package app.model;

import P6.b_2;

public final class TableCompanion {
   public final b_2 serializer() {
      return (b_2)SubmitReferralRequestSerializer.INSTANCE;
   }
}
