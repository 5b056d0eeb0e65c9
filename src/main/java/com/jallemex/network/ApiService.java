package com.jallemex.network;

import com.jallemex.model.BaseResponse;
import com.jallemex.model.CardResponse;
import com.jallemex.model.BannerResponse;
import com.jallemex.model.DescriptionResponse;
import com.jallemex.model.DescriptionResponse2;
import com.jallemex.model.ImageListResponse;
import com.jallemex.model.ItemListResponse;
import com.jallemex.model.ListResponse;
import com.jallemex.model.OrderListResponse;
import com.jallemex.model.OrderSummaryResponse;
import com.jallemex.model.PickupTimeResponse;
import com.jallemex.model.ProductListResponse;
import com.jallemex.model.ProfileResponse;
import com.jallemex.model.PromoResponse;
import com.jallemex.model.ReferralResponse;
import com.jallemex.model.RewardsResponse;
import com.jallemex.model.SavingsResponse;
import com.jallemex.model.StateResponse;
import com.jallemex.model.UserResponse;

import j.b_2;
import j.b.d_2;
import j.b.e_2;
import j.b.l;
import j.b.q;

/**
 * Each call passes UserID, SecretKey and AuthToken explicitly as form or query fields; no shared
 * interceptor adds them.
 */
public interface ApiService {


    @d_2
    @l("user-login.aspx")
    b_2<UserResponse> login(@j.b.b_2("Email") String email,
                            @j.b.b_2("Password") String password,
                            @j.b.b_2("FacebookID") String facebookId,
                            @j.b.b_2("DeviceType") String deviceType,
                            @j.b.b_2("DeviceKey") String deviceKey);


    /**
     * State is sent as an int here, while other calls send StateCode as a String.
     */
    @d_2
    @l("user-registration.aspx")
    b_2<BaseResponse> registerUser(@j.b.b_2("is_fb") String is_fb,
                                   @j.b.b_2("Name") String name,
                                   @j.b.b_2("Email") String email,
                                   @j.b.b_2("Password") String password,
                                   @j.b.b_2("Mobile") String mobile,
                                   @j.b.b_2("FacebookID") String facebookId,
                                   @j.b.b_2("LastName") String lastName,
                                   @j.b.b_2("State") int state,
                                   @j.b.b_2("OTP") String otp);

    /**
     * Sends the OTP later used in registerUser.
     */
    @d_2
    @l("send-otp.aspx")
    b_2<BaseResponse> sendOtp(@j.b.b_2("Mobile") String mobileNumber,
                              @j.b.b_2("Email") String email,
                              @j.b.b_2("DeviceType") String deviceType,
                              @j.b.b_2("DeviceKey") String deviceKey);

    @d_2
    @l("send-otp-profile-update.aspx")
    b_2<BaseResponse> sendOtpForProfileUpdate(@j.b.b_2("Mobile") String mobileNumber,
                                              @j.b.b_2("DeviceType") String deviceType,
                                              @j.b.b_2("DeviceKey") String deviceKey);


    /**
     * Resets with a TempPassword rather than a logged-in token.
     */
    @d_2
    @l("ForgotResetPassword.aspx")
    b_2<BaseResponse> resetPassword(@j.b.b_2("Email") String email,
                                    @j.b.b_2("TempPassword") String tempPassword,
                                    @j.b.b_2("NewPassword") String newPassword);


    @d_2
    @l("user-forgot-password.aspx")
    b_2<BaseResponse> forgotPassword(@j.b.b_2("UserID") String userId,
                                     @j.b.b_2("SecretKey") String secretKey,
                                     @j.b.b_2("AuthToken") String authToken,
                                     @j.b.b_2("EmailAddress") String emailAddress);

    @d_2
    @l("user-change-password.aspx")
    b_2<BaseResponse> changePassword(@j.b.b_2("UserID") String userId,
                                     @j.b.b_2("SecretKey") String secretKey,
                                     @j.b.b_2("AuthToken") String authToken,
                                     @j.b.b_2("OldPassword") String oldPassword,
                                     @j.b.b_2("NewPassword") String newPassword);

    @d_2
    @l("user-logout.aspx")
    b_2<BaseResponse> logout(@j.b.b_2("UserID") String userId,
                             @j.b.b_2("SecretKey") String secretKey,
                             @j.b.b_2("AuthToken") String authToken,
                             @j.b.b_2("DeviceKey") String deviceKey);

    @d_2
    @l("user-profile-update.aspx")
    b_2<BaseResponse> updateProfile(@j.b.b_2("UserID") String userId,
                                    @j.b.b_2("SecretKey") String secretKey,
                                    @j.b.b_2("AuthToken") String authToken,
                                    @j.b.b_2("Name") String name,
                                    @j.b.b_2("EmailAddress") String emailAddress,
                                    @j.b.b_2("StreetAddress") String streetAddress,
                                    @j.b.b_2("Location") String location,
                                    @j.b.b_2("Gender") String gender,
                                    @j.b.b_2("BirthDate") String special_date,
                                    @j.b.b_2("LastName") String last_name,
                                    @j.b.b_2("State") int state);


    /**
     * Takes an OTP, unlike updateMobile below.
     */
    @d_2
    @l("user-mobile-update.aspx")
    b_2<BaseResponse> updateMobileWithOtp(@j.b.b_2("UserID") String userId,
                                          @j.b.b_2("SecretKey") String secretKey,
                                          @j.b.b_2("AuthToken") String authToken,
                                          @j.b.b_2("Mobile") String mobile,
                                          @j.b.b_2("OTP") String otp);

    /**
     * Same mobile change without an OTP field.
     */
    @d_2
    @l("user-update-mobile.aspx")
    b_2<BaseResponse> updateMobile(@j.b.b_2("UserID") String userId,
                                   @j.b.b_2("SecretKey") String secretKey,
                                   @j.b.b_2("AuthToken") String authToken,
                                   @j.b.b_2("Mobile") String mobile);

    @d_2
    @l("user-devicekey-update.aspx")
    b_2<BaseResponse> updateDeviceKey(@j.b.b_2("UserID") String userId,
                                      @j.b.b_2("SecretKey") String secretKey,
                                      @j.b.b_2("AuthToken") String authToken,
                                      @j.b.b_2("DeviceKey") String deviceKey);


    @e_2("CommonAPI.asmx/StateList")
    b_2<StateResponse> getStates();

    /**
     * The trailing "?" is part of the path; query parameters are appended after it, so it must
     * stay consistent with what the server accepts.
     */
    @e_2("CommonAPI.asmx/ProductList?")
    b_2<ProductListResponse> getProductList(@q("UserID") String userId,
                                            @q("SecretKey") String secretKey,
                                            @q("AuthToken") String authToken,
                                            @q("CaregoryID") String categoryId,
                                            @q("Location") String location,
                                            @q("Latitude") String latitude,
                                            @q("Longitude") String longitude,
                                            @q("Postcode") String postcode,
                                            @q("RestaurantTypes") String foodTypes,
                                            @q("ActiveDeals") String activeDeals,
                                            @q("PickupNow") String pickupNow,
                                            @q("Suburb1") String suburb1,
                                            @q("Suburb2") String suburb2,
                                            @q("Suburb3") String suburb3,
                                            @q("LastLogin") String lastLogin,
                                            @q("Version") String version,
                                            @q("PickupFromTime") String PickupFromTime,
                                            @q("PickupToTime") String pickuptoTime,
                                            @q("StateCode") String stateCode
    );
    @e_2("CommonAPI.asmx/UserFavouriteBusinessListWithDistance")
    b_2<ProductListResponse> getFavouriteBusinessesWithDistance(@q("UserID") String userId,
                                                                @q("SecretKey") String secretKey,
                                                                @q("AuthToken") String authToken,
                                                                @q("Latitude") String latitude,
                                                                @q("Longitude") String longitude,
                                                                @q("StateCode") String stateCode);

    /**
     * Same filters as getProductList plus CurrentPage and PageSize, passed as strings.
     */
    @e_2("CommonAPI.asmx/ProductListWithPaging?")
    b_2<ProductListResponse> getProductListWithPaging(@q("UserID") String userId,
                                                      @q("SecretKey") String secretKey,
                                                      @q("AuthToken") String authToken,
                                                      @q("CaregoryID") String categoryId,
                                                      @q("Location") String location,
                                                      @q("Latitude") String latitude,
                                                      @q("Longitude") String longitude,
                                                      @q("Postcode") String postcode,
                                                      @q("CurrentPage") String currentPage,
                                                      @q("PageSize") String pageSize,
                                                      @q("RestaurantTypes") String restaurantTypes,
                                                      @q("ActiveDeals") String activeDeals,
                                                      @q("PickupNow") String pickupNow,
                                                      @q("Suburb1") String suburb1,
                                                      @q("Suburb2") String suburb2,
                                                      @q("Suburb3") String suburb3,
                                                      @q("LastLogin") String lastLogin,
                                                      @q("Version") String version,
                                                      @q("PickupFromTime") String PickupFromTime,
                                                      @q("PickupToTime") String pickupToTime,
                                                      @q("StateCode") String stateCode
    );

    @e_2("CommonAPI.asmx/ProductDetail?")
    b_2<ProductListResponse> getProductDetail(@q("UserID") String userId,
                                              @q("SecretKey") String secretKey,
                                              @q("AuthToken") String authToken,
                                              @q("ProductID") String productId,
                                              @q("Latitude") String latitude,
                                              @q("Longitude") String longitude,
                                              @q("StateCode") String stateCode);

    @e_2("CommonAPI.asmx/BusinessLocationAutocomplete")
    b_2<BannerResponse> searchBusinessLocations(@q("keyword") String keyword,
                                                @q("StateCode") String stateCode);

    @e_2("CommonAPI.asmx/UserCardDetails")
    b_2<CardResponse> getUserCardDetails(@q("UserID") String userId,
                                         @q("SecretKey") String secretKey,
                                         @q("AuthToken") String authToken);


    @e_2("CommonAPI.asmx/UserOrders")
    b_2<OrderListResponse> getUserOrders(@q("UserID") String userId,
                                         @q("SecretKey") String secretKey,
                                         @q("AuthToken") String authToken);

    /**
     * A GET request that changes server state, so it must not be retried or cached as if
     * idempotent.
     */
    @e_2("CommonAPI.asmx/UserCardSetDefault?")
    b_2<BaseResponse> setDefaultCard(@q("UserID") String userId,
                                     @q("SecretKey") String secretKey,
                                     @q("AuthToken") String authToken,
                                     @q("CardID") String cardId);

    @e_2("CommonAPI.asmx/UserRewardsPointsForCartReedem?")
    b_2<RewardsResponse> getRewardsPointsForCart(@q("UserID") String userId,
                                                 @q("SecretKey") String secretKey,
                                                 @q("AuthToken") String authToken);

    /**
     * The ID parameter is named businessId here but is sent as ID.
     */
    @e_2("CommonAPI.asmx/UserDetailByID?")
    b_2<ProfileResponse> getUserDetailById(@q("UserID") String userId,
                                              @q("SecretKey") String secretKey,
                                              @q("AuthToken") String authToken,
                                              @q("ID") String businessId);
    /**
     * Card number and CVV go in the form body; the logging interceptor level NONE keeps them out
     * of logs.
     */
    @d_2
    @l("user-add-card.aspx")
    b_2<BaseResponse> addCard(@j.b.b_2("UserID") String userId,
                              @j.b.b_2("SecretKey") String secretKey,
                              @j.b.b_2("AuthToken") String authToken,
                              @j.b.b_2("CardNumber") String cardNumber,
                              @j.b.b_2("ExpiryYear") String expiryYear,
                              @j.b.b_2("ExpiryMonth") String expiryMonth,
                              @j.b.b_2("CVV") String cvv,
                              @j.b.b_2("IsDefault") String isDefault);

    @d_2
    @l("user-update-card.aspx")
    b_2<BaseResponse> updateCard(@j.b.b_2("UserID") String userId,
                                 @j.b.b_2("SecretKey") String secretKey,
                                 @j.b.b_2("AuthToken") String authToken,
                                 @j.b.b_2("CardID") String cardId,
                                 @j.b.b_2("ExpiryYear") String expiryYear,
                                 @j.b.b_2("ExpiryMonth") String expiryMonth,
                                 @j.b.b_2("IsDefault") String isDefault);

    @d_2
    @l("user-remove-card.aspx")
    b_2<BaseResponse> removeCard(@j.b.b_2("UserID") String userId,
                                 @j.b.b_2("SecretKey") String secretKey,
                                 @j.b.b_2("AuthToken") String authToken,
                                 @j.b.b_2("CardID") String cardId);

    /**
     * Same endpoint as placeOrderWithCard; this form uses a stored CustomerCardID instead of raw
     * card fields.
     */
    @d_2
    @l("place-order.aspx")
    b_2<OrderListResponse> placeOrderWithPayAmount(@j.b.b_2("UserID") String userId,
                                         @j.b.b_2("SecretKey") String secretKey,
                                         @j.b.b_2("AuthToken") String authToken,
                                         @j.b.b_2("BusinessID") String businessId,
                                         @j.b.b_2("Name") String cardHolderName,
                                         @j.b.b_2("PayAmount") String payAmount,
                                         @j.b.b_2("Email") String email,
                                         @j.b.b_2("RememberMe") String rememberMe,
                                         @j.b.b_2("CustomerCardID") String customerCardId,
                                         @j.b.b_2("Latitude") String latitude,
                                         @j.b.b_2("Longitude") String longitude,
                                         @j.b.b_2("Version") String version,
                                         @j.b.b_2("RewardsPoints") String rewardsPoints,
                                         @j.b.b_2("StateCode") String stateCode,
                                         @j.b.b_2("UserPromocodeID") String userPromocodeId,
                                         @j.b.b_2("PromocodeDiscountAmount") String promocodeDiscount);

    /**
     * Raw card fields go to the same place-order endpoint, so the server distinguishes the two
     * forms by which fields are present.
     */
    @d_2
    @l("place-order.aspx")
    b_2<OrderListResponse> placeOrderWithCard(@j.b.b_2("UserID") String userId,
                                         @j.b.b_2("SecretKey") String secretKey,
                                         @j.b.b_2("AuthToken") String authToken,
                                         @j.b.b_2("BusinessID") String businessId,
                                         @j.b.b_2("Name") String cardHolderName,
                                         @j.b.b_2("CardNumber") String cardNumber,
                                         @j.b.b_2("ExpiryYear") String expiryYear,
                                         @j.b.b_2("ExpiryMonth") String expiryMonth,
                                         @j.b.b_2("CVV") String cvv,
                                         @j.b.b_2("PayAmount") String payAmount,
                                         @j.b.b_2("Email") String email,
                                         @j.b.b_2("RememberMe") String rememberMe,
                                         @j.b.b_2("Latitude") String latitude,
                                         @j.b.b_2("Longitude") String longitude,
                                         @j.b.b_2("Version") String version,
                                         @j.b.b_2("RewardsPoints") String rewardsPoints,
                                         @j.b.b_2("StateCode") String stateCode,
                                         @j.b.b_2("UserPromocodeID") String userPromocodeId,
                                         @j.b.b_2("PromocodeDiscountAmount") String promocodeDiscount);

    @d_2
    @l("add-to-cart.aspx")
    b_2<OrderSummaryResponse> addToCart(@j.b.b_2("UserID") String userId,
                                        @j.b.b_2("SecretKey") String secretKey,
                                        @j.b.b_2("AuthToken") String authToken,
                                        @j.b.b_2("BusinessID") String businessId,
                                        @j.b.b_2("Qty") String qty,
                                        @j.b.b_2("Donation") String donation,
                                        @j.b.b_2("PickUpTimeID") String pickupTimeId,
                                        @j.b.b_2("StateCode") String stateCode);

    @d_2
    @l("user-favourite-add.aspx")
    b_2<BaseResponse> addFavourite(@j.b.b_2("UserID") String userId,
                                   @j.b.b_2("SecretKey") String secretKey,
                                   @j.b.b_2("AuthToken") String authToken,
                                   @j.b.b_2("BusinessID") String businessId);

    @d_2
    @l("user-favourite-remove.aspx")
    b_2<BaseResponse> removeFavourite(@j.b.b_2("UserID") String userId,
                                      @j.b.b_2("SecretKey") String secretKey,
                                      @j.b.b_2("AuthToken") String authToken,
                                      @j.b.b_2("BusinessID") String businessId);

    @e_2("CommonAPI.asmx/UserImpactAndRewards?")
    b_2<SavingsResponse> getImpactAndRewards(@q("UserID") String userId,
                                             @q("SecretKey") String secretKey,
                                             @q("AuthToken") String authToken);

    @e_2("CommonAPI.asmx/RewardsImpactDetails")
    b_2<ListResponse> getRewardsImpactDetails();

    @e_2("CommonAPI.asmx/GetReferCode?")
    b_2<ReferralResponse> getReferCode(@q("UserID") String userId,
                                       @q("SecretKey") String secretKey,
                                       @q("AuthToken") String authToken);

    @d_2
    @l("user-contact-enquiry.aspx")
    b_2<BaseResponse> sendContactEnquiry(@j.b.b_2("UserID") String userId,
                                         @j.b.b_2("SecretKey") String secretKey,
                                         @j.b.b_2("AuthToken") String authToken,
                                         @j.b.b_2("BusinessID") String businessId,
                                         @j.b.b_2("Name") String name,
                                         @j.b.b_2("Phone") String phone,
                                         @j.b.b_2("Subject") String subject,
                                         @j.b.b_2("Email") String email,
                                         @j.b.b_2("Message") String message);

    @d_2
    @l("user-add-promocode.aspx")
    b_2<BaseResponse> addPromoCode(@j.b.b_2("UserID") String userId,
                                   @j.b.b_2("SecretKey") String secretKey,
                                   @j.b.b_2("AuthToken") String authToken,
                                   @j.b.b_2("Code") String code);

    /**
     * Confirms pickup through a GET carrying the order id.
     */
    @e_2("CommonAPI.asmx/ConfirmCollected")
    b_2<BaseResponse> confirmCollected(@q("UserID") String userId,
                                       @q("SecretKey") String secretKey,
                                       @q("AuthToken") String authToken,
                                       @q("OrderID") String orderId);

    @e_2("CommonAPI.asmx/ContactUsSubjectList")
    b_2<ItemListResponse> getContactUsSubjects();

    @e_2("CommonAPI.asmx/GetUserPromoCodes?")
    b_2<PromoResponse> getUserPromoCodes(@q("UserID") String userId,
                                         @q("SecretKey") String secretKey,
                                         @q("AuthToken") String authToken);

    @d_2
    @l("user-promocode-validate.aspx")
    b_2<BaseResponse> validatePromoCode(@j.b.b_2("UserID") String userId,
                                        @j.b.b_2("SecretKey") String secretKey,
                                        @j.b.b_2("AuthToken") String authToken,
                                        @j.b.b_2("Code") String code);

    /**
     * BusinessID is an int here but a String in other calls.
     */
    @e_2("CommonAPI.asmx/GetUserPromoCodesForCheckout?")
    b_2<PromoResponse> getUserPromoCodesForCheckout(@q("UserID") String userId,
                                                    @q("SecretKey") String secretKey,
                                                    @q("AuthToken") String authToken,
                                                    @q("BusinessID") int businessId);

    /**
     * Same endpoint as getSettingsItem; only the response type used to parse the body differs.
     */
    @e_2("CommonAPI.asmx/GetSettingsKey?")
    b_2<DescriptionResponse> getSettingsValue(@q("key") String key);

    @e_2("CommonAPI.asmx/GetSettingsKey?")
    b_2<DescriptionResponse2> getSettingsItem(@q("key") String key);

    @e_2("CommonAPI.asmx/RestaurantTypesList")
    b_2<ImageListResponse> getRestaurantTypes();

    @e_2("CommonAPI.asmx/GetBusinessPickupTimes?")
    b_2<PickupTimeResponse> getBusinessPickupTimes(@q("UserID") String userId,
                                                   @q("SecretKey") String secretKey,
                                                   @q("AuthToken") String authToken,
                                                   @q("BusinessID") String businessId,
                                                   @q("StateCode") String stateCode);

    @e_2("CommonAPI.asmx/GetPriority?")
    b_2<DescriptionResponse> getPriority(@q("DeviceType") String deviceType,
                                         @q("currentVersion") String currentVersion);

}
