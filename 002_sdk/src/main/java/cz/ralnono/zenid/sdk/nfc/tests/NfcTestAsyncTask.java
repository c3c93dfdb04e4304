/*
 * Reads an ICAO travel-document chip over IsoDep on a background thread. It opens access with a
 * key built from the document number, birth date and expiry date, trying PACE first and falling
 * back to BAC unless the tag was lost. It then reads COM, SOD and DG1–DG16 into a map of Base64
 * strings keyed by group name. It also parses COM for the LDS version, DG1 for MRZ fields and DG2
 * for a face image saved to private storage. Progress states are posted to the callback on the
 * main thread, and onPostExecute turns the returned wrapper into one outcome callback.
 */
package cz.ralnono.zenid.sdk.nfc.tests;

import android.content.Context;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.annotation.Nullable;

import cz.ralnono.zenid.sdk.enums.NfcStatus;
import cz.ralnono.zenid.sdk.internal.util.FileUtils;
import cz.ralnono.zenid.sdk.internal.util.ImageFormatUtils;
import cz.ralnono.zenid.sdk.internal.util.JsonUtils;
import cz.ralnono.zenid.sdk.internal.util.StringUtils;
import cz.ralnono.zenid.sdk.models.NfcResponse;
import cz.ralnono.zenid.sdk.nfc.FacePicture;
import cz.ralnono.zenid.sdk.nfc.FacePictureFormat;
import cz.ralnono.zenid.sdk.nfc.Gender;
import cz.ralnono.zenid.sdk.nfc.NfcAccessDeniedException;
import cz.ralnono.zenid.sdk.nfc.NfcConnectionException;
import cz.ralnono.zenid.sdk.nfc.NfcData;
import cz.ralnono.zenid.sdk.nfc.NfcResult;
import cz.ralnono.zenid.sdk.nfc.NfcState;
import cz.ralnono.zenid.sdk.nfc.internal.NfcResultWrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import net.sf.scuba.smartcards.CardService;
import net.sf.scuba.smartcards.CardServiceException;

import org.jmrtd.AccessDeniedException;
import org.jmrtd.BACKey;
import org.jmrtd.PACEKeySpec;
import org.jmrtd.PassportService;
import org.jmrtd.lds.CardAccessFile;
import org.jmrtd.lds.LDSFileUtil;
import org.jmrtd.lds.PACEInfo;
import org.jmrtd.lds.SecurityInfo;
import org.jmrtd.lds.icao.COMFile;
import org.jmrtd.lds.icao.DG1File;
import org.jmrtd.lds.icao.DG2File;
import org.jmrtd.lds.icao.MRZInfo;
import org.jmrtd.lds.iso19794.FaceImageInfo;
import org.jmrtd.lds.iso19794.FaceInfo;

import timber.log.Timber;

public final class NfcTestAsyncTask extends AsyncTask<Void, Void, NfcResultWrapper> {

    /**
     * IsoDep transceive timeout in milliseconds (15 s); getBytesFromInputStream gives each read 16
     * s, one second longer than this.
     */
    private static final int NFC_COMMUNICATION_TIMEOUT = 15 * 1000;
    
    /**
     * Values for the protocol stored in NfcData, picked by whether performPace returned true.
     */
    private static final String PROTOCOL_PACE = "PACE";
    private static final String PROTOCOL_BAC = "BAC";
    /**
     * These names serve as log tags and as keys in the Base64 map given to NfcData. COM, DG1 and
     * DG2 are always stored once read, since a failure there ends the read. The other groups get a
     * key only when they are read with at least one byte.
     */
    private static final String DATA_GROUP_COM = "COM";
    private static final String DATA_GROUP_SOD = "SOD";
    private static final String DATA_GROUP_1 = "DG1";
    private static final String DATA_GROUP_2 = "DG2";
    private static final String DATA_GROUP_3 = "DG3";
    private static final String DATA_GROUP_4 = "DG4";
    private static final String DATA_GROUP_5 = "DG5";
    private static final String DATA_GROUP_6 = "DG6";
    private static final String DATA_GROUP_7 = "DG7";
    private static final String DATA_GROUP_8 = "DG8";
    private static final String DATA_GROUP_9 = "DG9";
    private static final String DATA_GROUP_10 = "DG10";
    private static final String DATA_GROUP_11 = "DG11";
    private static final String DATA_GROUP_12 = "DG12";
    private static final String DATA_GROUP_13 = "DG13";
    private static final String DATA_GROUP_14 = "DG14";
    private static final String DATA_GROUP_15 = "DG15";
    private static final String DATA_GROUP_16 = "DG16";

    /**
     * Used only to write the face image to app-private storage in getFacePicture.
     */
    private final Context context;
    private final Tag tag;

    /**
     * Assigned at the start of doInBackground and polled by isTagDisconnected between reads; null
     * before that.
     */
    private IsoDep nfcTag;

    /**
     * Gets state changes and at most one outcome per task, always on the main thread: from
     * onPreExecute, a main-looper Handler, or onPostExecute.
     */
    private final NfcTestService.Callback callback;

    // values for the MRZ based access key (PACE / BAC)
    private final String documentNumber;
    private final String birthDate;
    private final String expiryDate;

    // =============================================================================================================================================
    // Constructor
    // =============================================================================================================================================

    public NfcTestAsyncTask(
            Context context,
            Tag tag,
            NfcTestService.Callback callback,
            String documentNumber,
            String birthDate,
            String expiryDate) {

        this.context = context;
        this.tag = tag;
        this.callback = callback;

        this.documentNumber = documentNumber;
        this.birthDate = birthDate;
        this.expiryDate = expiryDate;
    }

    // =============================================================================================================================================
    // OnPreExecute
    // =============================================================================================================================================

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before doInBackground starts, so START always comes before the
        // states posted from the worker.
        callback.onStateChanged(NfcState.START);
    }

    // =============================================================================================================================================
    // DoInBackground
    // =============================================================================================================================================

    @Override
    protected NfcResultWrapper doInBackground(Void... voids) {
        // Declared outside the try so the finally block can close it on every return path; if
        // anything fails before it is built it stays null and nothing is closed.
        PassportService passportService = null;
        try {
            // IsoDep.get returns null for a tag without IsoDep; the NullPointerException from
            // setTimeout then ends in the generic Exception handler.
            nfcTag = IsoDep.get(tag);
            nfcTag.setTimeout(NFC_COMMUNICATION_TIMEOUT);
            CardService cardService = CardService.getInstance(nfcTag);
            cardService.open();
            // Every getInputStream call below reads with the same block size that is passed here.
            passportService = new PassportService(cardService, PassportService.NORMAL_MAX_TRANCEIVE_LENGTH, PassportService.DEFAULT_MAX_BLOCKSIZE, false, true);
            passportService.open();
            boolean paceSucceeded;
            // Any exception here falls back to BAC unless its root cause is a lost tag. This
            // covers reading EF.CardAccess, building the key, the "PACEInfo not found" from
            // performPace and a failed doPACE.
            try {
                Timber.d("PACE");
                CardAccessFile cardAccessFile = new CardAccessFile(passportService.getInputStream(PassportService.EF_CARD_ACCESS, PassportService.DEFAULT_MAX_BLOCKSIZE));
                PACEKeySpec paceKeySpec = PACEKeySpec.createMRZKey(new BACKey(documentNumber, birthDate, expiryDate));
                paceSucceeded = performPace(passportService, cardAccessFile, paceKeySpec);
                // Always true at this point, because performPace either returns true or throws
                // into the catch below.
                passportService.sendSelectApplet(paceSucceeded);
            }
            catch (Exception exception) {
                Throwable rootCause = getRootCause(exception);
                // A lost tag ends the read at once as a connection failure, without trying BAC.
                if (rootCause instanceof TagLostException) {
                    return new NfcResultWrapper(new NfcConnectionException(rootCause.getMessage()));
                }
                // PACE is not available or failed, fall back to BAC
                Timber.d("BAC");
                paceSucceeded = false;
                // The applet is selected again in non-PACE mode before BAC runs on the same
                // service.
                passportService.sendSelectApplet(false);
                BACKey bacKey = new BACKey(documentNumber, birthDate, expiryDate);
                // A key that the chip refuses, which jmrtd reports by the chip's status word, goes
                // on as AccessDeniedException; other failures go to the outer handlers as they are.
                try {
                    passportService.doBAC(bacKey);
                } catch (CardServiceException bacException) {
                    // SW_NONE means the chip sent no status word, so this is not a refusal;
                    // rethrown, it becomes an NfcConnectionException in the outer handler.
                    if (bacException.getSW() == CardServiceException.SW_NONE) throw bacException;
                    throw new AccessDeniedException(bacException.getMessage(), bacException.getSW());
                }

            }

            String usedProtocol = paceSucceeded ? PROTOCOL_PACE : PROTOCOL_BAC;
            Map<String, String> dgMap = new HashMap<>();

            // Before each mandatory group (COM, DG1, DG2) the connection is checked here. Optional
            // groups check inside getDataGroupEncoded and throw TagLostException instead.
            if (isTagDisconnected()) {
                return new NfcResultWrapper(new NfcConnectionException("Tag connection lost"));
            }

            String ldsVersion;
            Timber.d(DATA_GROUP_COM);
            // COM is read directly, not through getDataGroupEncoded, so any failure aborts the
            // whole read. The bytes come off the chip once and are parsed from an in-memory copy,
            // so the stored Base64 and the LDS version come from the same data.
            try (InputStream inputStream = passportService.getInputStream(PassportService.EF_COM, PassportService.DEFAULT_MAX_BLOCKSIZE)) {
                byte[] encodedBytes = getBytesFromInputStream(inputStream);
                dgMap.put(DATA_GROUP_COM, Base64.encodeToString(encodedBytes, Base64.NO_WRAP));
                COMFile comFile = (COMFile) LDSFileUtil.getLDSFile(PassportService.EF_COM, new ByteArrayInputStream(encodedBytes));
                ldsVersion = comFile.getLDSVersion();
            }

            Timber.d(DATA_GROUP_SOD);
            // SOD goes through getDataGroupEncoded, so a chip without it still gives a result,
            // with no SOD key in the map.
            getDataGroupEncoded(dgMap, DATA_GROUP_SOD, passportService, PassportService.EF_SOD);

            if (isTagDisconnected()) {
                return new NfcResultWrapper(new NfcConnectionException("Tag connection lost"));
            }

            MRZInfo mrzInfo;
            Timber.d(DATA_GROUP_1);
            // DG1 is mandatory like COM: its MRZInfo supplies every NfcResult field except the
            // face picture, so a read failure here aborts.
            try (InputStream inputStream = passportService.getInputStream(PassportService.EF_DG1, PassportService.DEFAULT_MAX_BLOCKSIZE)) {
                byte[] dg1EncodedBytes = getBytesFromInputStream(inputStream);
                dgMap.put(DATA_GROUP_1, Base64.encodeToString(dg1EncodedBytes, Base64.NO_WRAP));
                DG1File dg1File = (DG1File) LDSFileUtil.getLDSFile(PassportService.EF_DG1, new ByteArrayInputStream(dg1EncodedBytes));
                mrzInfo = dg1File.getMRZInfo();
                notifyAboutStateChangeOnUiThread(NfcState.PERSONAL_DATA);
            }

            if (isTagDisconnected()) {
                return new NfcResultWrapper(new NfcConnectionException("Tag connection lost"));
            }

            String facePicturePath = null;
            FacePictureFormat facePictureFormat = null;

            Timber.d(DATA_GROUP_2);
            // DG2 itself must read successfully. A missing or unreadable image inside it only
            // leaves facePicturePath and facePictureFormat null, since getFacePicture rethrows
            // only a lost tag.
            try (InputStream inputStream = passportService.getInputStream(PassportService.EF_DG2, PassportService.DEFAULT_MAX_BLOCKSIZE)) {
                byte[] dg2EncodedBytes = getBytesFromInputStream(inputStream);
                dgMap.put(DATA_GROUP_2, Base64.encodeToString(dg2EncodedBytes, Base64.NO_WRAP));
                DG2File dg2File = (DG2File) LDSFileUtil.getLDSFile(PassportService.EF_DG2, new ByteArrayInputStream(dg2EncodedBytes));

                FacePicture facePicture = getFacePicture(dg2File);
                if (facePicture != null) {
                    facePicturePath = facePicture.getPath();
                    facePictureFormat = facePicture.getFormat();
                }
                notifyAboutStateChangeOnUiThread(NfcState.PHOTO);
            }

            // DG3–DG16 are optional: each is skipped on any failure except a lost tag. A lost tag
            // propagates out of getDataGroupEncoded and ends the read in a handler below.
            getDataGroupEncoded(dgMap, DATA_GROUP_3, passportService, PassportService.EF_DG3);

            getDataGroupEncoded(dgMap, DATA_GROUP_4, passportService, PassportService.EF_DG4);

            getDataGroupEncoded(dgMap, DATA_GROUP_5, passportService, PassportService.EF_DG5);

            getDataGroupEncoded(dgMap, DATA_GROUP_6, passportService, PassportService.EF_DG6);

            getDataGroupEncoded(dgMap, DATA_GROUP_7, passportService, PassportService.EF_DG7);

            getDataGroupEncoded(dgMap, DATA_GROUP_8, passportService, PassportService.EF_DG8);

            getDataGroupEncoded(dgMap, DATA_GROUP_9, passportService, PassportService.EF_DG9);

            getDataGroupEncoded(dgMap, DATA_GROUP_10, passportService, PassportService.EF_DG10);

            getDataGroupEncoded(dgMap, DATA_GROUP_11, passportService, PassportService.EF_DG11);

            getDataGroupEncoded(dgMap, DATA_GROUP_12, passportService, PassportService.EF_DG12);

            getDataGroupEncoded(dgMap, DATA_GROUP_13, passportService, PassportService.EF_DG13);

            getDataGroupEncoded(dgMap, DATA_GROUP_14, passportService, PassportService.EF_DG14);

            getDataGroupEncoded(dgMap, DATA_GROUP_15, passportService, PassportService.EF_DG15);

            getDataGroupEncoded(dgMap, DATA_GROUP_16, passportService, PassportService.EF_DG16);

            // Built only after every group has been tried, so a tag lost during DG3–DG16 discards
            // the MRZ and photo already read.
            NfcResult nfcResult = new NfcResult.Builder()
                    .documentCode(mrzInfo.getDocumentCode())
                    .issuingState(mrzInfo.getIssuingState())
                    .dateOfBirth(mrzInfo.getDateOfBirth())
                    .dateOfExpiry(mrzInfo.getDateOfExpiry())
                    .documentNumber(mrzInfo.getDocumentNumber())
                    .nationality(mrzInfo.getNationality())
                    .primaryIdentifier(StringUtils.dropLastChars(mrzInfo.getPrimaryIdentifier(), '<'))
                    .secondaryIdentifier(StringUtils.dropLastChars(mrzInfo.getSecondaryIdentifier(), '<'))
                    .facePicture(facePicturePath, facePictureFormat)
                    .gender(toGender(mrzInfo))
                    .build();

            notifyAboutStateChangeOnUiThread(NfcState.OK);

            // Bundles the raw Base64 groups, the protocol that opened access and the LDS version
            // taken from COM.
            NfcData nfcData = new NfcData(dgMap, usedProtocol, ldsVersion);
            NfcResponse nfcResponse = new NfcResponse(JsonUtils.writeNfcData(nfcData), NfcStatus.Ok);

            // nfcResult is non-null here, which is what sends onPostExecute down its success
            // branch.
            return new NfcResultWrapper(null, nfcResult, nfcData);

        }
        catch (AccessDeniedException e) {
            Timber.e(e);
            return new NfcResultWrapper(new NfcAccessDeniedException(e.getMessage()));
        }
        catch (CardServiceException e) {
            // Other card failures, such as a BAC error without a status word, are reported as
            // connection failures.
            Timber.e(e);
            return new NfcResultWrapper(new NfcConnectionException(e.getMessage()));
        }
        catch (IOException e){
            Timber.e(e);
            // TagLostException is an IOException and arrives either directly or as the root cause
            // of a wrapped read error. Direct cases are the timeouts in getBytesFromInputStream
            // and the check in getDataGroupEncoded. Both become a connection failure; other IO
            // errors go on as general exceptions.
            Throwable rootCause = getRootCause(e);
            if (rootCause instanceof TagLostException) {
                return new NfcResultWrapper(new NfcConnectionException(rootCause.getMessage()));
            }
            return new NfcResultWrapper(e);
        }
        catch (Exception e) {
            Timber.e(e);
            return new NfcResultWrapper(e);
        }
        finally {
            // Runs on every return path, including the early connection-lost returns.
            if (passportService != null) {
                passportService.close();
            }
        }
    }

    // =============================================================================================================================================
    // OnPostExecute
    // =============================================================================================================================================

    @Override
    protected void onPostExecute(NfcResultWrapper result) {

        // The fields are tested in a fixed order, so the first non-null one picks the single
        // callback; a wrapper with none set throws on the main thread.
        if (result.getNfcResult() != null) {
            callback.onResult(result.getUploadReadyData(), result.getNfcResult(), result.getNfcData());
        } else if (result.getNfcAccessDeniedException() != null) {
            callback.onAccessDenied(result.getNfcAccessDeniedException());
        } else if (result.getNfcConnectionException() != null) {
            callback.onConnectionFailed(result.getNfcConnectionException());
        } else if (result.getException() != null) {
            callback.onGeneralException(result.getException());
        } else {
            throw new IllegalStateException("Both states (result & exception) are null.");
        }
    }

    // =============================================================================================================================================
    // Internal methods
    // =============================================================================================================================================

    private boolean isTagDisconnected() {
        try {
            // Any exception from isConnected counts as disconnected, so callers treat an unusable
            // handle like a lost tag.
            return !nfcTag.isConnected();
        }
        catch (Exception e) {
            return true;
        }
    }

    private boolean performPace(
            PassportService passportService,
            CardAccessFile cardAccessFile,
            PACEKeySpec paceKeySpec) throws CardServiceException {

        // Only the first PACEInfo in EF.CardAccess is used: its parameter id chooses the domain
        // parameters and its OID the PACE variant. If doPACE throws, no other PACEInfo is tried.
        Collection<SecurityInfo> securityInfoCollection = cardAccessFile.getSecurityInfos();
        for (SecurityInfo securityInfo : securityInfoCollection) {
            if (securityInfo instanceof PACEInfo) {
                PACEInfo paceInfo = (PACEInfo) securityInfo;
                BigInteger parameterId = paceInfo.getParameterId();
                String protocolOid = paceInfo.getObjectIdentifier();
                AlgorithmParameterSpec parameterSpec = PACEInfo.toParameterSpec(parameterId);
                passportService.doPACE(paceKeySpec, protocolOid, parameterSpec, parameterId);
                return true;
            }
        }
        throw new CardServiceException("PACEInfo not found");
    }

    private void notifyAboutStateChangeOnUiThread(NfcState nfcState) {
        // Posts to the main looper because this is called from doInBackground. Posts go to the
        // same looper queue in order, so PERSONAL_DATA, PHOTO and OK arrive in that order.
        new Handler(Looper.getMainLooper()).post(() -> callback.onStateChanged(nfcState));
    }

    // =============================================================================================================================================
    // Internal helper methods
    // =============================================================================================================================================

    private void getDataGroupEncoded(Map<String, String> dgMap, String dgName, PassportService passportService, short dgTag) throws CardServiceException, IOException {

        // Reads one optional group into dgMap as Base64 under dgName, adding no key for an empty
        // read. The connection check turns a tag that is already gone into TagLostException before
        // any chip command.
        if (isTagDisconnected()) {
            throw new TagLostException("Tag connection lost");
        }

        try (InputStream inputStream = passportService.getInputStream(dgTag, PassportService.DEFAULT_MAX_BLOCKSIZE)) {
            byte[] dgEncodedBytes = getBytesFromInputStream(inputStream);
            if (dgEncodedBytes.length != 0) {
                dgMap.put(dgName, Base64.encodeToString(dgEncodedBytes, Base64.NO_WRAP));
            }
        }catch (CardServiceException | IOException | RuntimeException e) {
            // Missing data groups are skipped, only a lost tag is propagated
            Throwable rootCause = getRootCause(e);
            if (rootCause instanceof TagLostException) {
                // The original exception is rethrown, not its root cause, so which doInBackground
                // handler catches it depends on its own type.
                throw e;
            }
        }
    }

    @Nullable
    private FacePicture getFacePicture(DG2File dg2File) throws IOException {
        // Images from all FaceInfo records are flattened into one list, and only the first image
        // is used.
        List<FaceImageInfo> allFaceImageInfos = new ArrayList<>();
        for (FaceInfo faceInfo : dg2File.getFaceInfos()) {
            allFaceImageInfos.addAll(faceInfo.getFaceImageInfos());
        }

        if (allFaceImageInfos.isEmpty()) {
            return null;
        }
        else {
            FaceImageInfo faceImageInfo = allFaceImageInfos.iterator().next();
            byte[] imageBytes;
            try {
                // The image stream is read through the same timed reader as the chip files.
                imageBytes = getBytesFromInputStream(faceImageInfo.getImageInputStream());
                FacePictureFormat format;
                // Only JPEG 2000 is detected; any other image data is labelled JPG.
                if (ImageFormatUtils.isJPEG2000(imageBytes)) {
                    format = FacePictureFormat.JP2;
                }
                else {
                    format = FacePictureFormat.JPG;
                }
                Timber.e("Write photo");
                // An IOException from this write is handled by the same catch as a read failure,
                // so a write error also yields no picture.
                String path = FileUtils.writeFileToPrivateStorage(context, imageBytes);
                Timber.e("return photo");
                return new FacePicture(path, format);
            }
            catch (IOException e) {
                // Any other failure drops the picture and falls through to return null, while DG2
                // itself stays in dgMap.
                Throwable rootCause = getRootCause(e);
                if (rootCause instanceof TagLostException) {
                    throw e;
                }
            }
        }
        return null;
    }

    private Gender toGender(MRZInfo mrzInfo) {
        // jmrtd values other than the three matched, such as its UNKNOWN, map to Gender.UNKNOWN.
        switch (mrzInfo.getGender()) {
            case MALE:
                return Gender.MALE;
            case FEMALE:
                return Gender.FEMALE;
            case UNSPECIFIED:
                return Gender.UNSPECIFIED;
            default:
                return Gender.UNKNOWN;
        }
    }

    // Each read runs on a separate thread so that a stalled read times out as a lost tag
    public static byte[] getBytesFromInputStream(InputStream is) throws IOException {

        ByteArrayOutputStream os = new ByteArrayOutputStream();

        // One 65 535-byte buffer is reused for every read; reads never overlap because each future
        // is awaited before the next one is submitted.
        byte[] buffer = new byte[0xFFFF];
        // A new single-thread executor is created per call and shut down on the normal return and
        // in each catch below.
        ExecutorService executor = Executors.newSingleThreadExecutor();

        // The loop ends only on -1; a read returning 0 just loops again. Example: a 300-byte file
        // read as 300 then -1 takes two submissions and returns 300 bytes.
        for (int len = 0; len != -1; ) {
            Future<Integer> future = executor.submit(() -> is.read(buffer));

            try {
                // The 16 seconds apply to each read, not the whole file, so a large DG2 may take
                // longer overall as long as every read returns in time.
                len = future.get(16, TimeUnit.SECONDS);
                if (len != -1)
                    os.write(buffer, 0, len);

            } catch (TimeoutException e) {
                // cancel(true) interrupts the thread blocked in read; the stall is reported as
                // TagLostException so callers treat it as a connection failure.
                future.cancel(true);
                executor.shutdownNow();
                throw new TagLostException("Tag connection lost");
            }
            catch (InterruptedException e) {
                executor.shutdownNow();
                throw new TagLostException("Tag connection lost");
            }
            catch (ExecutionException e) {
                // ExecutionException wraps an IOException thrown by read. It goes on with that
                // cause, so callers that skip other failures see a lost tag only when it is one.
                executor.shutdownNow();
                throw new IOException(e.getCause());
            }
        }
        executor.shutdownNow();
        return os.toByteArray();
    }

    /**
     * Follows getCause to the innermost throwable, stopping at a self-cause. Example: an
     * IOException wrapping a TagLostException returns the TagLostException; a throwable without a
     * cause returns itself.
     */
    private Throwable getRootCause(Throwable throwable) {
        Throwable rootCause = throwable;
        while(rootCause.getCause() != null && rootCause.getCause() != rootCause) {
            rootCause = rootCause.getCause();
        }
        return rootCause;
    }

    /**
     * Each byte becomes two uppercase hex digits and a space; for example {0x0A, 0xFF} gives "0A
     * FF ".
     */
    private String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : src) {
            stringBuilder.append(String.format("%02X ", b));
        }
        return stringBuilder.toString();
    }
}
