/*
 * Error callback for the WhatsappMsg screen that toasts Fail to get Details plus the error's
 * string form.
 */
package app.screens;

import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.WhatsappMsg;

public class WhatsappErrorListener implements d.a.b.q.a {
    public final WhatsappMsg whatsappMsg;

    public WhatsappErrorListener(WhatsappMsg whatsappMsg) {
        this.whatsappMsg = whatsappMsg;
    }

    @Override
    public void a(d.a.b.u error) {
        Toast.makeText(whatsappMsg, "Fail to get Details" + error, Toast.LENGTH_SHORT).show();
    }
}
