/*
 * Describes one product's price history: its name, icon string and last-update text, plus a list
 * of SingleProduct entries. Each entry carries a minimum and maximum price, a metric, a currency,
 * a price date and a state value. Unlike MarketProductModel.Price, the prices here are Strings, so
 * this model never parses or formats any number. All accessors pass their fields through
 * unchanged.
 */
package ges.com.antalyasmartcity.api.models.market;

import java.util.ArrayList;

public class MarketSingleProductModel {
    /**
     * The field is named date while its accessors are getDates and setDates. A field-name-based
     * mapper therefore reads the key date, so renaming this field changes which key is read.
     */
    public ArrayList<SingleProduct> date;
    public String priceLastUpdatedDate, productIcon, productName;

    /**
     * SingleProduct is a non-static inner class, so each instance holds a reference to an
     * enclosing MarketSingleProductModel.
     */
    public class SingleProduct {
        /**
         * Prices arrive as text, so callers that compute with them must parse the values and
         * handle any that cannot be parsed.
         */
        public String productMaxPrice, productMetric, productMinPrice, productPriceCurrency, productPriceDate;
        public long productPriceState;

        public String getProductMaxPrice() {
            return productMaxPrice;
        }

        public String getProductMetric() {
            return productMetric;
        }

        public String getProductMinPrice() {
            return productMinPrice;
        }

        public String getProductPriceCurrency() {
            return productPriceCurrency;
        }

        public String getProductPriceDate() {
            return productPriceDate;
        }

        public long getProductPriceState() {
            return productPriceState;
        }

        public void setProductMaxPrice(String productMaxPrice) {
            this.productMaxPrice = productMaxPrice;
        }

        public void setProductMetric(String productMetric) {
            this.productMetric = productMetric;
        }

        public void setProductMinPrice(String productMinPrice) {
            this.productMinPrice = productMinPrice;
        }

        public void setProductPriceCurrency(String productPriceCurrency) {
            this.productPriceCurrency = productPriceCurrency;
        }

        public void setProductPriceDate(String productPriceDate) {
            this.productPriceDate = productPriceDate;
        }

        public void setProductPriceState(long productPriceState) {
            this.productPriceState = productPriceState;
        }
    }

    public ArrayList<SingleProduct> getDates() {
        return date;
    }

    public String getPriceLastUpdatedDate() {
        return priceLastUpdatedDate;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public String getProductName() {
        return productName;
    }

    public void setDates(ArrayList<SingleProduct> date) {
        this.date = date;
    }

    public void setPriceLastUpdatedDate(String priceLastUpdatedDate) {
        this.priceLastUpdatedDate = priceLastUpdatedDate;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
