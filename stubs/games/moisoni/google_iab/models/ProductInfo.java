package games.moisoni.google_iab.models;

import com.android.billingclient.api.ProductDetails;

/**
 * Stand-in for the BillingConnector library's ProductInfo (the library is not served): a product
 * the connector fetched from the store.
 */
public class ProductInfo {
    public final ProductDetails productDetails;

    public ProductInfo(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }

    public String getProduct() {
        return productDetails.getProductId();
    }
}
