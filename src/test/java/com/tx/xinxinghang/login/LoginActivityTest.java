package com.tx.xinxinghang.login;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 5: log in with an SMS code. */
public class LoginActivityTest extends AppTestSupport {

    @Test
    public void aWrongMobileIsRefusedBeforeAnyCodeIsSent() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("1381234567");
        login.findViewById(R.id.btn_code).performClick();
        settle();
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.store().lastCode("1381234567"));
    }
}
