package app.screens;

import android.net.Uri;

import com.lanraria.bankuradistrictpolice.SignupActivity;

import c.u.c_2;
import d.a.b.x.StringRequest;
import d.d.a.b.k.f_2;

public final class SignupTokenListener implements f_2 {
    public final SignupActivity.SignupClickListener callbacks;
    public final String fullName;
    public final String loginPhone;
    public final String password;
    public final String address;

    // Receives the mobile token and then sends the signup request
    @Override
    public final void d(Object result) {
        String mobileToken = (String)result;

        SignupActivity activity = this.callbacks.activity;

        activity.savedPhone = mobileToken;
        // query values are encoded so that spaces or '&' in the input keep the URL intact
        String signUpUrl = "https://api.example/user_app_signup.php?token=YOUR_API_TOKEN&login_phone="
                + Uri.encode(this.loginPhone) + "&login_password="
                + Uri.encode(this.password) + "&user_full_name="
                + Uri.encode(this.fullName) + "&user_address="
                + Uri.encode(this.address) + "&mobile_token=" + Uri.encode(mobileToken);

        System.out.println("Token2:" + mobileToken);

        c_2.I(activity).a(new StringRequest(0, signUpUrl, new SignupResponseListener(activity), new SignupErrorListener(activity)));
    }

    public SignupTokenListener(SignupActivity.SignupClickListener callbacks, String fullName, String loginPhone, String password, String address) {
        this.callbacks = callbacks;
        this.fullName = fullName;
        this.loginPhone = loginPhone;
        this.password = password;
        this.address = address;
    }
}
