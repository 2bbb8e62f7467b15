/*
 * Authenticates and sends in one object: it is its own Authenticator, so the Session built in
 * sendMail asks it for the stored user and password. Each call builds fresh properties and a
 * two-part message holding plain text and one file, then sends it. Any failure is thrown to the
 * caller.
 */
package org.dallevel.EmailAttach;

import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Sends a mail with one file attached over SMTP. The host, port and SSL are the system properties
 * mail.smtp.host, mail.smtp.port and mail.smtp.ssl.enable, Gmail's by default.
 */
public class GMailSender extends Authenticator {
    private final String user;
    private final String password;

    public GMailSender(String user, String password) {
        this.user = user;
        this.password = password;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(user, password);
    }

    /**
     * synchronized lets one sender be shared across threads while sending only one mail at a time.
     */
    public synchronized void sendMail(String subject, String body, String sender, String recipients, String filename)
            throws Exception {
        Properties props = new Properties();
        props.setProperty("mail.smtp.host", System.getProperty("mail.smtp.host", "smtp.gmail.com"));
        // Each setting falls back on its own. With only mail.smtp.host set, the port stays 465 and
        // SSL stays on.
        props.setProperty("mail.smtp.port", System.getProperty("mail.smtp.port", "465"));
        props.setProperty("mail.smtp.ssl.enable", System.getProperty("mail.smtp.ssl.enable", "true"));
        props.setProperty("mail.smtp.auth", "true");
        MimeMessage message = new MimeMessage(Session.getInstance(props, this));
        message.setFrom(new InternetAddress(sender));
        // recipients may hold several comma-separated addresses. parse throws AddressException on
        // a malformed one.
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
        message.setSubject(subject);
        MimeBodyPart text = new MimeBodyPart();
        text.setText(body);
        MimeBodyPart attachment = new MimeBodyPart();
        FileDataSource file = new FileDataSource(filename);
        attachment.setDataHandler(new DataHandler(file));
        // The attachment takes the file's last path segment as its name, so /sdcard/a/report.pdf
        // is attached as report.pdf.
        attachment.setFileName(file.getName());
        Multipart content = new MimeMultipart();
        content.addBodyPart(text);
        content.addBodyPart(attachment);
        message.setContent(content);
        Transport.send(message);
    }
}
