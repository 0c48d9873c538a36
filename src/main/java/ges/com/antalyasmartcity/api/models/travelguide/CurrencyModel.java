/*
 * Holds one currency entry as plain data: a code, a symbol, a display name, a rate kept as text
 * and an integer status, each readable as a public field or through its getter.
 */
package ges.com.antalyasmartcity.api.models.travelguide;

public class CurrencyModel {

    public String currency;
    public String currencySymbol;
    public String currencyName;
    /**
     * The rate is a String, so callers must parse it before doing arithmetic.
     */
    public String currencyRate;
    /**
     * Defaults to 0 until set, while the String fields start as null.
     */
    public int currencyStatus;

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getCurrencyRate() {
        return currencyRate;
    }

    public int getCurrencyStatus() {
        return currencyStatus;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setCurrencyRate(String currencyRate) {
        this.currencyRate = currencyRate;
    }

    public void setCurrencyStatus(int currencyStatus) {
        this.currencyStatus = currencyStatus;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }
}
