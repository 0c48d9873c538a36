/*
 * Holds one transport card as the service describes it: number, name, balance, and the time and
 * amount of its last reload and last use. Gson fills the public fields by name from the JSON
 * returned by the balance and list requests, and the list request stores these objects through
 * tinyDB. Every value is a String, so amounts and times keep the server's formatting and are never
 * parsed here. The getters and setters only read and write the matching fields.
 */
package ges.com.antalyasmartcity.api.models.transport.card;

public class TransportCardModel {

    /**
     * Field names must match the JSON keys exactly, because the requests use a plain new Gson()
     * with no naming policy or annotations. A key the reply lacks leaves its field null.
     */
    public String cardBalance ;

    public String cardLastReload;

    public String cardLastReloadAmount;

    public String cardLastUsage;

    public String cardLastUsageAmount;

    public String cardName;

    /**
     * Kept exactly as the server returns it; the add request strips dashes before sending, so this
     * may not equal what the user typed.
     */
    public String cardNumber;

    public String getCardBalance() {
        return cardBalance;
    }

    public String getCardLastReload() {
        return cardLastReload;
    }

    public String getCardLastReloadAmount() {
        return cardLastReloadAmount;
    }

    public String getCardLastUsage() {
        return cardLastUsage;
    }

    public String getCardLastUsageAmount() {
        return cardLastUsageAmount;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardBalance(String cardBalance) {
        this.cardBalance = cardBalance;
    }

    public void setCardLastReload(String cardLastReload) {
        this.cardLastReload = cardLastReload;
    }

    public void setCardLastReloadAmount(String cardLastReloadAmount) {
        this.cardLastReloadAmount = cardLastReloadAmount;
    }

    public void setCardLastUsage(String cardLastUsage) {
        this.cardLastUsage = cardLastUsage;
    }

    public void setCardLastUsageAmount(String cardLastUsageAmount) {
        this.cardLastUsageAmount = cardLastUsageAmount;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
