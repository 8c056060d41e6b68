/*
 * Builds the verification request for uploading a document, carrying an image and a pdf string
 * alongside the authentication fields inherited from VerificaDispositivaRequest. The constructor
 * fills exactly one of the two authentication modes.
 */
package it.bps.scrigno.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.servizi.Image;
import it.bps.scrigno.services.dispositive.VerificaDispositivaRequest;

public class UploadDocumentoVerificaRequest extends VerificaDispositivaRequest {

    @Expose
    @SerializedName("image")
    private Image image;


    @Expose
    @SerializedName("pdf")
    private String pdf;


    public UploadDocumentoVerificaRequest(boolean isOtpSign, String numeroCellulare, Image image, String pdf) {
        this.image = image;
        this.pdf = pdf;

        // OTP signing sends an empty OTP request and no SMS block; otherwise the SMS block is
        // built from the phone number and the OTP block stays null.
        if(isOtpSign) {
            autenticazioneOtp = new AutenticazioneOtpRequest();
            autenticazioneSms = null;
        } else {
            autenticazioneSms = new AutenticazioneSms(numeroCellulare);
            autenticazioneOtp = null;
        }

    }

    public Image getImage() {
        return image;
    }

    public String getPdf() {
        return pdf;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }
}
