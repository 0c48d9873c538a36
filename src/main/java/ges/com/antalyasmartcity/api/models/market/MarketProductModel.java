/*
 * Describes a price list: the text of its last update, a link string for the list, and a list of
 * per-product Price entries. Each Price carries place and product ids, a minimum and maximum
 * price, name, icon, metric, currency and a state value. No annotations are present, so a
 * field-name-based mapper reads JSON keys equal to these field names. Nothing is computed here:
 * every getter and setter passes a field through unchanged.
 */
package ges.com.antalyasmartcity.api.models.market;

import java.util.ArrayList;

public class MarketProductModel {
    /**
     * Both values are kept as raw strings, and nothing in this class parses or checks them.
     */
    public String priceLastUpdatedDate, priceListLink;
    /**
     * No default list is assigned, so this stays null until it is set or filled from data.
     */
    public ArrayList<Price> prices;

    /**
     * Price is a non-static inner class, so each instance is bound to an enclosing
     * MarketProductModel, and code outside that class must create one as outer.new Price().
     */
    public class Price {
        /**
         * Both ids are primitives, so they read 0 when no value was supplied.
         */
        public int placeId, productId;
        /**
         * The prices are boxed Doubles, so a missing minimum or maximum stays null rather than
         * 0.0, and callers that unbox them must check for null first.
         */
        public Double productMaxPrice, productMinPrice;
        public String productIcon, productMetric, productName, productPriceCurrency;
        /**
         * The state is kept as a long, and this class enforces no range or meaning on it.
         */
        public long productPriceState;

        public int getPlaceId() {
            return placeId;
        }

        public String getProductIcon() {
            return productIcon;
        }

        public int getProductId() {
            return productId;
        }

        public Double getProductMaxPrice() {
            return productMaxPrice;
        }

        public String getProductMetric() {
            return productMetric;
        }

        public Double getProductMinPrice() {
            return productMinPrice;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPriceCurrency() {
            return productPriceCurrency;
        }

        public long getProductPriceState() {
            return productPriceState;
        }

        public void setPlaceId(int placeId) {
            this.placeId = placeId;
        }

        public void setProductIcon(String productIcon) {
            this.productIcon = productIcon;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductMaxPrice(Double productMaxPrice) {
            this.productMaxPrice = productMaxPrice;
        }

        public void setProductMetric(String productMetric) {
            this.productMetric = productMetric;
        }

        public void setProductMinPrice(Double productMinPrice) {
            this.productMinPrice = productMinPrice;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductPriceCurrency(String productPriceCurrency) {
            this.productPriceCurrency = productPriceCurrency;
        }

        public void setProductPriceState(long productPriceState) {
            this.productPriceState = productPriceState;
        }
    }

    public String getPriceLastUpdatedDate() {
        return priceLastUpdatedDate;
    }

    public String getPriceListLink() {
        return priceListLink;
    }

    public ArrayList<Price> getPrices() {
        return prices;
    }

    public void setPriceLastUpdatedDate(String priceLastUpdatedDate) {
        this.priceLastUpdatedDate = priceLastUpdatedDate;
    }

    public void setPriceListLink(String priceListLink) {
        this.priceListLink = priceListLink;
    }

    public void setPrices(ArrayList<Price> prices) {
        this.prices = prices;
    }
}
