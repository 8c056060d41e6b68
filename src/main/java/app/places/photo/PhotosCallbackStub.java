/*
 * Decodes incoming binder transactions for photo requests. It parses a PlacePhotoResult or a
 * PlacePhotoMetadataResult from the data parcel and stores it in the matching result holder.
 */
package app.places.photo;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.places.PlacePhotoMetadataResult;
import com.google.android.gms.location.places.PlacePhotoResult;

import app.codec.proto.BinderStub;
import app.codec.proto.ParcelHelper;
import app.places.PhotoRequestCallbacks;

public abstract class PhotosCallbackStub extends BinderStub implements PhotosCallback {

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException{
        // Code 2 carries a photo, code 3 carries photo metadata; anything else is not handled here.
        switch (code) {
            case 2:
                // The cast means any concrete subclass must also be a PhotoRequestCallbacks, or
                // this throws ClassCastException.
                PlacePhotoResult placePhotoResult = ParcelHelper.createFromParcel(data, PlacePhotoResult.CREATOR);
                ((PhotoRequestCallbacks) this).photoHolder.setResult(placePhotoResult);
                return true;
            case 3:
                PlacePhotoMetadataResult placePhotoMetadatas = ParcelHelper.createFromParcel(data, PlacePhotoMetadataResult.CREATOR);
                ((PhotoRequestCallbacks) this).metadataHolder.setResult(placePhotoMetadatas);
                return true;
            default:
                // No parcel is read here, and reply is never written for this or any other code.
                return false;
        }
    }

    public PhotosCallbackStub(){
        super("com.google.android.gms.location.places.internal.IPhotosCallbacks");
    }
}
