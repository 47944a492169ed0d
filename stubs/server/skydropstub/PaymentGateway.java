/*
 * Stand-in for the payment gateway that the Skydrop server charges cards through (a billing
 * service, not rebuilt). The server's own gateway answers unpaid; only a test hands it another.
 */
package skydropstub;

public interface PaymentGateway {
    /** Charges the amount to the card; true when it is paid. */
    boolean charge(String cardNumber, double amount);
}
