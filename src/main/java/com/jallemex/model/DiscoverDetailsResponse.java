package com.jallemex.model;

/**
 * The ProductDetail reply: the common fields plus a one-product "data" list, read through the
 * names the details screen uses.
 */
public class DiscoverDetailsResponse extends ProductListResponse {

    public String getResponseCode() {
        return getStatusCode();
    }

    public Product getFoodDetail() {
        return getProducts() == null || getProducts().isEmpty() ? null : getProducts().get(0);
    }
}
