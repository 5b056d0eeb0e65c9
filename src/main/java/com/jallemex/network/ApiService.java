/*
 * Declares the backend's HTTP endpoints as a Retrofit interface that BaseApplication turns into
 * one shared implementation. Each method returns an unsent Call, and the reply is parsed into the
 * model type named in its signature. POST methods send form-encoded @Field pairs in the body,
 * while GET methods put @Query pairs in the URL. Most calls carry the UserID, SecretKey and
 * AuthToken trio; login, registration, both OTP sends, resetPassword and the parameterless lookups
 * go without it. Paths are relative and resolve against the configured base URL.
 */
package com.jallemex.network;

import com.jallemex.model.BaseResponse;
import com.jallemex.model.CardResponse;
import com.jallemex.model.BannerResponse;
import com.jallemex.model.DescriptionResponse;
import com.jallemex.model.DiscoverDetailsResponse;
import com.jallemex.model.SettingsTextResponse;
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

import retrofit2.Call;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.Query;

public interface ApiService {


    /**
     * Form-encoded POST carrying the email and password with FacebookID, DeviceType and DeviceKey;
     * a null FacebookID is left out of the body. Unlike most posts here, the reply is parsed as
     * UserResponse.
     */
    @FormUrlEncoded
    @POST("user-login.aspx")
    Call<UserResponse> login(@Field("Email") String email,
                            @Field("Password") String password,
                            @Field("FacebookID") String facebookId,
                            @Field("DeviceType") String deviceType,
                            @Field("DeviceKey") String deviceKey);


    /**
     * State is an int, so it is always sent, as decimal text such as State=3. The String fields,
     * is_fb and FacebookID included, are left out when null. The reply is BaseResponse, not the
     * UserResponse that login returns.
     */
    @FormUrlEncoded
    @POST("user-registration.aspx")
    Call<BaseResponse> register(@Field("is_fb") String is_fb,
                                   @Field("Name") String name,
                                   @Field("Email") String email,
                                   @Field("Password") String password,
                                   @Field("Mobile") String mobile,
                                   @Field("FacebookID") String facebookId,
                                   @Field("LastName") String lastName,
                                   @Field("State") int state,
                                   @Field("OTP") String otp);

    /**
     * Sends the OTP later used in register.
     */
    @FormUrlEncoded
    @POST("send-otp.aspx")
    Call<BaseResponse> sendOtp(@Field("Mobile") String mobileNumber,
                              @Field("Email") String email,
                              @Field("DeviceType") String deviceType,
                              @Field("DeviceKey") String deviceKey);

    /**
     * Overloads sendOtp by argument count: a call with four strings resolves to send-otp.aspx, and
     * one with three (no Email) to send-otp-profile-update.aspx. Adding or removing a parameter
     * can therefore switch which endpoint a caller reaches.
     */
    @FormUrlEncoded
    @POST("send-otp-profile-update.aspx")
    Call<BaseResponse> sendOtp(@Field("Mobile") String mobileNumber,
                                              @Field("DeviceType") String deviceType,
                                              @Field("DeviceKey") String deviceKey);


    /**
     * Unlike forgotPassword, which carries the session trio and EmailAddress, this posts no
     * session fields and names the address under Email.
     */
    @FormUrlEncoded
    @POST("ForgotResetPassword.aspx")
    Call<BaseResponse> resetPassword(@Field("Email") String email,
                                    @Field("TempPassword") String tempPassword,
                                    @Field("NewPassword") String newPassword);


    /**
     * The address key here is EmailAddress, not Email as in login and resetPassword. The server
     * receives the form key strings, not the Java parameter names.
     */
    @FormUrlEncoded
    @POST("user-forgot-password.aspx")
    Call<BaseResponse> forgotPassword(@Field("UserID") String userId,
                                     @Field("SecretKey") String secretKey,
                                     @Field("AuthToken") String authToken,
                                     @Field("EmailAddress") String emailAddress);

    /**
     * Both passwords go in the form body beside the session trio. An empty String is sent as an
     * empty value such as NewPassword=, unlike null, which is dropped.
     */
    @FormUrlEncoded
    @POST("user-change-password.aspx")
    Call<BaseResponse> changePassword(@Field("UserID") String userId,
                                     @Field("SecretKey") String secretKey,
                                     @Field("AuthToken") String authToken,
                                     @Field("OldPassword") String oldPassword,
                                     @Field("NewPassword") String newPassword);

    /**
     * Sends DeviceKey under the same form key that login and updateFcmToken use.
     */
    @FormUrlEncoded
    @POST("user-logout.aspx")
    Call<BaseResponse> logout(@Field("UserID") String userId,
                             @Field("SecretKey") String secretKey,
                             @Field("AuthToken") String authToken,
                             @Field("DeviceKey") String deviceKey);

    /**
     * Eleven fields in one form post. State is an int and is always included, while any null
     * String field, such as an unset BirthDate, is left out of the body rather than sent blank.
     */
    @FormUrlEncoded
    @POST("user-profile-update.aspx")
    Call<BaseResponse> updateUserDetails(@Field("UserID") String userId,
                                    @Field("SecretKey") String secretKey,
                                    @Field("AuthToken") String authToken,
                                    @Field("Name") String name,
                                    @Field("EmailAddress") String emailAddress,
                                    @Field("StreetAddress") String streetAddress,
                                    @Field("Location") String location,
                                    @Field("Gender") String gender,
                                    @Field("BirthDate") String birthDate,
                                    @Field("LastName") String last_name,
                                    @Field("State") int state);


    /**
     * Posts Mobile and OTP to user-mobile-update.aspx. Its neighbour updateMobile posts to
     * user-update-mobile.aspx with no OTP, and the two paths differ only in word order, so check
     * the path when editing either.
     */
    @FormUrlEncoded
    @POST("user-mobile-update.aspx")
    Call<BaseResponse> verifyChangeMobile(@Field("UserID") String userId,
                                          @Field("SecretKey") String secretKey,
                                          @Field("AuthToken") String authToken,
                                          @Field("Mobile") String mobile,
                                          @Field("OTP") String otp);

    /**
     * Sends only the new Mobile with the session trio; the three-argument sendOtp posts the same
     * Mobile key.
     */
    @FormUrlEncoded
    @POST("user-update-mobile.aspx")
    Call<BaseResponse> updateMobile(@Field("UserID") String userId,
                                   @Field("SecretKey") String secretKey,
                                   @Field("AuthToken") String authToken,
                                   @Field("Mobile") String mobile);

    /**
     * Only DeviceKey is posted here; DeviceType, which login and sendOtp also send, is not part of
     * this form.
     */
    @FormUrlEncoded
    @POST("user-devicekey-update.aspx")
    Call<BaseResponse> updateFcmToken(@Field("UserID") String userId,
                                      @Field("SecretKey") String secretKey,
                                      @Field("AuthToken") String authToken,
                                      @Field("DeviceKey") String deviceKey);


    @GET("CommonAPI.asmx/StateList")
    Call<StateResponse> getStates();

    /**
     * Nineteen query parameters. categoryId goes out under the key CaregoryID, as in
     * getProductList, so a key renamed in one method alone would make the two differ. Any filter
     * left null is omitted from the URL.
     */
    @GET("CommonAPI.asmx/ProductList?")
    Call<ProductListResponse> getMapDeals(@Query("UserID") String userId,
                                            @Query("SecretKey") String secretKey,
                                            @Query("AuthToken") String authToken,
                                            @Query("CaregoryID") String categoryId,
                                            @Query("Location") String location,
                                            @Query("Latitude") String latitude,
                                            @Query("Longitude") String longitude,
                                            @Query("Postcode") String postcode,
                                            @Query("RestaurantTypes") String foodTypes,
                                            @Query("ActiveDeals") String activeDeals,
                                            @Query("PickupNow") String pickupNow,
                                            @Query("Suburb1") String suburb1,
                                            @Query("Suburb2") String suburb2,
                                            @Query("Suburb3") String suburb3,
                                            @Query("LastLogin") String lastLogin,
                                            @Query("Version") String version,
                                            @Query("PickupFromTime") String PickupFromTime,
                                            @Query("PickupToTime") String pickuptoTime,
                                            @Query("StateCode") String stateCode
    );
    /**
     * Parsed into the same ProductListResponse as the deal lists, so one model serves both. It
     * sends position and StateCode but takes no filters or paging.
     */
    @GET("CommonAPI.asmx/UserFavouriteBusinessListWithDistance")
    Call<ProductListResponse> getSavedProducts(@Query("UserID") String userId,
                                                                @Query("SecretKey") String secretKey,
                                                                @Query("AuthToken") String authToken,
                                                                @Query("Latitude") String latitude,
                                                                @Query("Longitude") String longitude,
                                                                @Query("StateCode") String stateCode);

    /**
     * Same filters as getMapDeals plus CurrentPage and PageSize, passed as strings.
     */
    @GET("CommonAPI.asmx/ProductListWithPaging?")
    Call<ProductListResponse> getProductList(@Query("UserID") String userId,
                                                      @Query("SecretKey") String secretKey,
                                                      @Query("AuthToken") String authToken,
                                                      @Query("CaregoryID") String categoryId,
                                                      @Query("Location") String location,
                                                      @Query("Latitude") String latitude,
                                                      @Query("Longitude") String longitude,
                                                      @Query("Postcode") String postcode,
                                                      @Query("CurrentPage") String currentPage,
                                                      @Query("PageSize") String pageSize,
                                                      @Query("RestaurantTypes") String restaurantTypes,
                                                      @Query("ActiveDeals") String activeDeals,
                                                      @Query("PickupNow") String pickupNow,
                                                      @Query("Suburb1") String suburb1,
                                                      @Query("Suburb2") String suburb2,
                                                      @Query("Suburb3") String suburb3,
                                                      @Query("LastLogin") String lastLogin,
                                                      @Query("Version") String version,
                                                      @Query("PickupFromTime") String PickupFromTime,
                                                      @Query("PickupToTime") String pickupToTime,
                                                      @Query("StateCode") String stateCode
    );

    /**
     * Latitude and longitude are Strings, so they reach the server exactly as written; for example
     * 12.5 and 12.500000 arrive as different text.
     */
    @GET("CommonAPI.asmx/ProductDetail?")
    Call<DiscoverDetailsResponse> getDiscoverDetails(@Query("UserID") String userId,
                                              @Query("SecretKey") String secretKey,
                                              @Query("AuthToken") String authToken,
                                              @Query("ProductID") String productId,
                                              @Query("Latitude") String latitude,
                                              @Query("Longitude") String longitude,
                                              @Query("StateCode") String stateCode);

    /**
     * Sends no session values. Retrofit percent-encodes the keyword, so text such as 'main st' is
     * sent encoded rather than breaking the URL.
     */
    @GET("CommonAPI.asmx/BusinessLocationAutocomplete")
    Call<BannerResponse> searchBusinessLocations(@Query("keyword") String keyword,
                                                @Query("StateCode") String stateCode);

    /**
     * Sends only the session trio and parses the reply as CardResponse, while the card add,
     * update, remove and set-default calls parse theirs as BaseResponse.
     */
    @GET("CommonAPI.asmx/UserCardDetails")
    Call<CardResponse> getUserCardDetails(@Query("UserID") String userId,
                                         @Query("SecretKey") String secretKey,
                                         @Query("AuthToken") String authToken);


    /**
     * Takes the same three session values as getUserCardDetails. The reply uses OrderListResponse,
     * the type both place-order methods also return.
     */
    @GET("CommonAPI.asmx/UserOrders")
    Call<OrderListResponse> getOrderList(@Query("UserID") String userId,
                                         @Query("SecretKey") String secretKey,
                                         @Query("AuthToken") String authToken);

    /**
     * Issued as a GET, so CardID and the session values travel in the URL query rather than in a
     * form body.
     */
    @GET("CommonAPI.asmx/UserCardSetDefault?")
    Call<BaseResponse> setDefaultCard(@Query("UserID") String userId,
                                     @Query("SecretKey") String secretKey,
                                     @Query("AuthToken") String authToken,
                                     @Query("CardID") String cardId);

    /**
     * Needs only the session trio. Its reply type RewardsResponse is separate from the
     * SavingsResponse that getStats returns.
     */
    @GET("CommonAPI.asmx/UserRewardsPointsForCartReedem?")
    Call<RewardsResponse> getRewardPoints(@Query("UserID") String userId,
                                                 @Query("SecretKey") String secretKey,
                                                 @Query("AuthToken") String authToken);

    /**
     * ID names the user whose details come back; the callers pass their own user id.
     */
    @GET("CommonAPI.asmx/UserDetailByID?")
    Call<ProfileResponse> getUserDetails(@Query("UserID") String userId,
                                              @Query("SecretKey") String secretKey,
                                              @Query("AuthToken") String authToken,
                                              @Query("ID") String id);
    /**
     * Card number, expiry year, expiry month, CVV and IsDefault are all plain Strings that
     * Retrofit sends unchanged. A month passed as 01 and one passed as 1 therefore reach the
     * server differently.
     */
    @FormUrlEncoded
    @POST("user-add-card.aspx")
    Call<BaseResponse> addCard(@Field("UserID") String userId,
                              @Field("SecretKey") String secretKey,
                              @Field("AuthToken") String authToken,
                              @Field("CardNumber") String cardNumber,
                              @Field("ExpiryYear") String expiryYear,
                              @Field("ExpiryMonth") String expiryMonth,
                              @Field("CVV") String cvv,
                              @Field("IsDefault") String isDefault);

    /**
     * Names the card by CardID and carries only expiry and IsDefault; unlike addCard, there is no
     * CardNumber or CVV field here.
     */
    @FormUrlEncoded
    @POST("user-update-card.aspx")
    Call<BaseResponse> updateCard(@Field("UserID") String userId,
                                 @Field("SecretKey") String secretKey,
                                 @Field("AuthToken") String authToken,
                                 @Field("CardID") String cardId,
                                 @Field("ExpiryYear") String expiryYear,
                                 @Field("ExpiryMonth") String expiryMonth,
                                 @Field("IsDefault") String isDefault);

    /**
     * Keyed by CardID, the same id that setDefaultCard and updateCard take.
     */
    @FormUrlEncoded
    @POST("user-remove-card.aspx")
    Call<BaseResponse> removeCard(@Field("UserID") String userId,
                                 @Field("SecretKey") String secretKey,
                                 @Field("AuthToken") String authToken,
                                 @Field("CardID") String cardId);

    /**
     * Same endpoint as placeOrder; this form uses a stored CustomerCardID instead of raw
     * card fields.
     */
    @FormUrlEncoded
    @POST("place-order.aspx")
    Call<OrderListResponse> placeOrderWithPayAmount(@Field("UserID") String userId,
                                         @Field("SecretKey") String secretKey,
                                         @Field("AuthToken") String authToken,
                                         @Field("BusinessID") String businessId,
                                         @Field("Name") String cardHolderName,
                                         @Field("PayAmount") String payAmount,
                                         @Field("Email") String email,
                                         @Field("RememberMe") String rememberMe,
                                         @Field("CustomerCardID") String customerCardId,
                                         @Field("Latitude") String latitude,
                                         @Field("Longitude") String longitude,
                                         @Field("Version") String version,
                                         @Field("RewardsPoints") String rewardsPoints,
                                         @Field("StateCode") String stateCode,
                                         @Field("UserPromocodeID") String userPromocodeId,
                                         @Field("PromocodeDiscountAmount") String promocodeDiscount);

    /**
     * Carries the raw card fields. Apart from those and the absent CustomerCardID, its fields
     * match placeOrderWithPayAmount, and both post to one path, so a new order field must be added
     * to both methods.
     */
    @FormUrlEncoded
    @POST("place-order.aspx")
    Call<OrderListResponse> placeOrder(@Field("UserID") String userId,
                                         @Field("SecretKey") String secretKey,
                                         @Field("AuthToken") String authToken,
                                         @Field("BusinessID") String businessId,
                                         @Field("Name") String cardHolderName,
                                         @Field("CardNumber") String cardNumber,
                                         @Field("ExpiryYear") String expiryYear,
                                         @Field("ExpiryMonth") String expiryMonth,
                                         @Field("CVV") String cvv,
                                         @Field("PayAmount") String payAmount,
                                         @Field("Email") String email,
                                         @Field("RememberMe") String rememberMe,
                                         @Field("Latitude") String latitude,
                                         @Field("Longitude") String longitude,
                                         @Field("Version") String version,
                                         @Field("RewardsPoints") String rewardsPoints,
                                         @Field("StateCode") String stateCode,
                                         @Field("UserPromocodeID") String userPromocodeId,
                                         @Field("PromocodeDiscountAmount") String promocodeDiscount);

    /**
     * Posts to add-to-cart.aspx and parses the reply as OrderSummaryResponse. Quantity and
     * donation go as text, so a quantity of 2 is passed as "2".
     */
    @FormUrlEncoded
    @POST("add-to-cart.aspx")
    Call<OrderSummaryResponse> getPriceQuote(@Field("UserID") String userId,
                                        @Field("SecretKey") String secretKey,
                                        @Field("AuthToken") String authToken,
                                        @Field("BusinessID") String businessId,
                                        @Field("Qty") String qty,
                                        @Field("Donation") String donation,
                                        @Field("PickUpTimeID") String pickupTimeId,
                                        @Field("StateCode") String stateCode);

    /**
     * Sends only BusinessID with the session trio. removeSavedItem posts the same four keys to
     * user-favourite-remove.aspx.
     */
    @FormUrlEncoded
    @POST("user-favourite-add.aspx")
    Call<BaseResponse> addFavourite(@Field("UserID") String userId,
                                   @Field("SecretKey") String secretKey,
                                   @Field("AuthToken") String authToken,
                                   @Field("BusinessID") String businessId);

    /**
     * Mirrors addFavourite; only the path differs.
     */
    @FormUrlEncoded
    @POST("user-favourite-remove.aspx")
    Call<BaseResponse> removeSavedItem(@Field("UserID") String userId,
                                      @Field("SecretKey") String secretKey,
                                      @Field("AuthToken") String authToken,
                                      @Field("BusinessID") String businessId);

    /**
     * The reply parses as SavingsResponse. By contrast, getRewardsImpactDetails sends no session
     * values and returns ListResponse.
     */
    @GET("CommonAPI.asmx/UserImpactAndRewards?")
    Call<SavingsResponse> getStats(@Query("UserID") String userId,
                                             @Query("SecretKey") String secretKey,
                                             @Query("AuthToken") String authToken);

    /**
     * A parameterless GET, sent with no session values.
     */
    @GET("CommonAPI.asmx/RewardsImpactDetails")
    Call<ListResponse> getRewardsImpactDetails();

    /**
     * Session trio only; the reply is parsed as ReferralResponse.
     */
    @GET("CommonAPI.asmx/GetReferCode?")
    Call<ReferralResponse> getReferralDetails(@Query("UserID") String userId,
                                       @Query("SecretKey") String secretKey,
                                       @Query("AuthToken") String authToken);

    @FormUrlEncoded
    @POST("user-contact-enquiry.aspx")
    Call<BaseResponse> contactUs(@Field("UserID") String userId,
                                         @Field("SecretKey") String secretKey,
                                         @Field("AuthToken") String authToken,
                                         @Field("BusinessID") String businessId,
                                         @Field("Name") String name,
                                         @Field("Phone") String phone,
                                         @Field("Subject") String subject,
                                         @Field("Email") String email,
                                         @Field("Message") String message);

    /**
     * Posts the same four keys as validatePromoCode, but to user-add-promocode.aspx. Only the path
     * separates them, so a renamed Code key must change in both.
     */
    @FormUrlEncoded
    @POST("user-add-promocode.aspx")
    Call<BaseResponse> applyPromoCode(@Field("UserID") String userId,
                                   @Field("SecretKey") String secretKey,
                                   @Field("AuthToken") String authToken,
                                   @Field("Code") String code);

    /**
     * A GET with OrderID in the query beside the session trio; the reply is BaseResponse.
     */
    @GET("CommonAPI.asmx/ConfirmCollected")
    Call<BaseResponse> markOrderCollected(@Query("UserID") String userId,
                                       @Query("SecretKey") String secretKey,
                                       @Query("AuthToken") String authToken,
                                       @Query("OrderID") String orderId);

    /**
     * Parameterless; the reply is parsed as ItemListResponse.
     */
    @GET("CommonAPI.asmx/ContactUsSubjectList")
    Call<ItemListResponse> getContactSubjects();

    /**
     * Both promo-code lists parse PromoResponse. This one takes only the session trio, while
     * getPromoCodesForProduct adds BusinessID.
     */
    @GET("CommonAPI.asmx/GetUserPromoCodes?")
    Call<PromoResponse> getUserPromoCodes(@Query("UserID") String userId,
                                         @Query("SecretKey") String secretKey,
                                         @Query("AuthToken") String authToken);

    /**
     * Same keys as applyPromoCode, sent to user-promocode-validate.aspx.
     */
    @FormUrlEncoded
    @POST("user-promocode-validate.aspx")
    Call<BaseResponse> validatePromoCode(@Field("UserID") String userId,
                                        @Field("SecretKey") String secretKey,
                                        @Field("AuthToken") String authToken,
                                        @Field("Code") String code);

    /**
     * BusinessID is an int here, unlike the String BusinessID elsewhere. Retrofit sends it as
     * decimal text, so 42 becomes BusinessID=42, and because an int cannot be null the key is
     * always present.
     */
    @GET("CommonAPI.asmx/GetUserPromoCodesForCheckout?")
    Call<PromoResponse> getPromoCodesForProduct(@Query("UserID") String userId,
                                                    @Query("SecretKey") String secretKey,
                                                    @Query("AuthToken") String authToken,
                                                    @Query("BusinessID") int businessId);

    /**
     * Same endpoint as getText; only the response type used to parse the body differs.
     */
    @GET("CommonAPI.asmx/GetSettingsKey?")
    Call<DescriptionResponse> getPageUrl(@Query("key") String key);

    /**
     * Shares GetSettingsKey with getPageUrl. The key query selects the setting, and
     * SettingsTextResponse decides which fields are read from the reply.
     */
    @GET("CommonAPI.asmx/GetSettingsKey?")
    Call<SettingsTextResponse> getText(@Query("key") String key);

    /**
     * Parameterless; parsed as ImageListResponse. Its path uses RestaurantTypes, the same word
     * that getMapDeals and getProductList send as a filter key.
     */
    @GET("CommonAPI.asmx/RestaurantTypesList")
    Call<ImageListResponse> getCategoryList();

    /**
     * A GET with BusinessID and StateCode as query strings beside the session trio; the reply is
     * parsed as PickupTimeResponse.
     */
    @GET("CommonAPI.asmx/GetBusinessPickupTimes?")
    Call<PickupTimeResponse> getProductServings(@Query("UserID") String userId,
                                                   @Query("SecretKey") String secretKey,
                                                   @Query("AuthToken") String authToken,
                                                   @Query("BusinessID") String businessId,
                                                   @Query("StateCode") String stateCode);

    /**
     * Sends no session values, only DeviceType and the key currentVersion, whose lower-case c
     * differs from the Version key sent by the deal and order calls.
     */
    @GET("CommonAPI.asmx/GetPriority?")
    Call<DescriptionResponse> checkAppVersion(@Query("DeviceType") String deviceType,
                                         @Query("currentVersion") String currentVersion);

}
