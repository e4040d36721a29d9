package games.moisoni.google_iab;

import java.util.function.Predicate;

import games.moisoni.google_iab.models.ProductInfo;

/**
 * Part of the BillingConnector stand-in: picks a fetched product by its id.
 */
public final class ProductIdFilter implements Predicate<ProductInfo> {
    private final String productId;

    public ProductIdFilter(String productId) {
        this.productId = productId;
    }

    @Override
    public boolean test(ProductInfo productInfo) {
        return productInfo.getProduct().equals(productId);
    }
}
