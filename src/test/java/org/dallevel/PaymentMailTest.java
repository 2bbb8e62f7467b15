/*
 * Exercises the payment screen against the InstamojoPay answer hook, and the mail screen against a
 * local GreenMail SMTP server. The @After hook clears the canned payment answer and deletes the
 * PDF, so each test starts with no answer and no file.
 */
package org.dallevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;
import java.io.File;
import java.nio.file.Files;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import org.dallevel.EmailAttach.EmailSend_dummy;
import org.dallevel.dummy.Dummy2Activity;
import instamojo.library.InstamojoPay;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentMailTest {
    /**
     * Relative path, resolved against the directory the tests run in; the mail test writes this
     * file and clean() deletes it.
     */
    private final File pdf = new File("mnt/sdcard/PDF/CBD.pdf");

    @After
    public void clean() {
        InstamojoPay.answerWith(null);
        pdf.delete();
    }

    @Test
    public void paymentIsRefusedUnlessTheServiceSaysSuccess() {
        ActivityController<Dummy2Activity> screen = Robolectric.buildActivity(Dummy2Activity.class).setup();
        Dummy2Activity pay = screen.get();
        // With no answer set, the first tap is expected to end in a failure toast that carries the
        // service's message.
        pay.findViewById(R.id.ll_send).performClick();
        Backend.idle();
        assertEquals("Failed: payment not made: no payment service here", ShadowToast.getTextOfLatestToast());
        // A success status in the answer string leads to "Payment Success". The total count of 2
        // means each tap shows exactly one toast.
        InstamojoPay.answerWith("status=success:orderId=O1:txnId=T1:paymentId=P1:token=K1");
        pay.findViewById(R.id.ll_send).performClick();
        Backend.idle();
        assertEquals("Payment Success", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        // Destroying the activity must leave no broadcast receivers registered on the application.
        screen.destroy();
        assertTrue(shadowOf(pay.getApplication()).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void mailCarriesThePdfOrIsNotSentWithoutIt() throws Exception {
        // dynamicPort picks a free port, and authentication is turned off. The system properties
        // below point mail.smtp at that port with SSL disabled, for the mail screen to use.
        GreenMail smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort()).withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        smtp.start();
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
        System.setProperty("mail.smtp.ssl.enable", "false");
        try {
            EmailSend_dummy mail = Robolectric.setupActivity(EmailSend_dummy.class);
            mail.findViewById(R.id.tv_sendemail).performClick();
            // Before the PDF exists, the tap is expected to report "not send".
            assertEquals("not send", ShadowToast.getTextOfLatestToast());
            pdf.getParentFile().mkdirs();
            Files.write(pdf.toPath(), "%PDF-1.4 bill".getBytes("UTF-8"));
            mail.findViewById(R.id.tv_sendemail).performClick();
            assertEquals("Email sent", ShadowToast.getTextOfLatestToast());
            // Only the first received message is read; its second body part must be the attachment
            // named CBD.pdf.
            MimeMessage received = smtp.getReceivedMessages()[0];
            assertEquals("Gold Purchase", received.getSubject());
            assertEquals("CBD.pdf", ((MimeMultipart) received.getContent()).getBodyPart(1).getFileName());
        } finally {
            // Stopped in finally, so the server is shut down even when an assertion fails.
            smtp.stop();
        }
    }
}
