/*
 * Finishes signup once a mobile token arrives. The constructor captures the form values from the
 * click. d, called later with the token, stores the token on SignupActivity and queues a
 * FormRequest that posts those values and the token to the signup endpoint. Replies go to
 * SignupResponseListener and failures to SignupErrorListener.
 */
package app.screens;

import com.lanraria.bankuradistrictpolice.SignupActivity;

import c.u.c_2;
import d.d.a.b.k.f_2;

import java.util.HashMap;
import java.util.Map;

public final class SignupTokenListener implements f_2 {
    public final SignupActivity.SignupClickListener clickListener;
    public final String fullName;
    public final String loginPhone;
    public final String password;
    public final String address;

    // Receives the mobile token and then sends the signup request
    @Override
    public final void d(Object result) {
        // The result is cast without a check; anything other than a String throws
        // ClassCastException before any request is sent.
        String mobileToken = (String)result;

        SignupActivity activity = this.clickListener.activity;

        // The token is saved on the activity before the request is queued, so it is set even if
        // the request later fails.
        activity.mobileToken = mobileToken;
        // the fields go in the POST body, so the password never shows in the URL
        String signUpUrl = "https://api.example/user_app_signup.php";
        Map<String, String> params = new HashMap<>();
        params.put("token", "YOUR_API_TOKEN");
        params.put("login_phone", this.loginPhone);
        params.put("login_password", this.password);
        params.put("user_full_name", this.fullName);
        params.put("user_address", this.address);
        params.put("mobile_token", mobileToken);

        System.out.println("Token2:" + mobileToken);

        c_2.I(activity).a(new FormRequest(signUpUrl, params, new SignupResponseListener(activity), new SignupErrorListener(activity)));
    }

    public SignupTokenListener(SignupActivity.SignupClickListener clickListener, String fullName, String loginPhone, String password, String address) {
        this.clickListener = clickListener;
        this.fullName = fullName;
        this.loginPhone = loginPhone;
        this.password = password;
        this.address = address;
    }
}
