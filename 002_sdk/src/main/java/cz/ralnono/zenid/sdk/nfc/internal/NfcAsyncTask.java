/*
 * Reads an ICAO travel document chip over NFC on a worker thread and reports to an
 * NfcService.Callback on the UI thread. doInBackground takes the document number and dates from
 * the DocumentVerifier state container. It authenticates with PACE or falls back to BAC, then
 * stores EF.COM, EF.SOD and DG1–DG16 as Base64 strings keyed by DGName. COM is parsed for the LDS
 * version, DG1 for the MRZ fields and DG2 for the face image. The data is submitted to the
 * verifier as JSON. The outcome travels in an NfcResultWrapper to onPostExecute, which picks the
 * matching callback.
 */
package cz.ralnono.zenid.sdk.nfc.internal;

import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.ObjectMapper;

import cz.ralnono.zenid.sdk.ZenId;
import cz.ralnono.zenid.sdk.enums.DGName;
import cz.ralnono.zenid.sdk.enums.NfcProtocol;
import cz.ralnono.zenid.sdk.enums.NfcStatus;
import cz.ralnono.zenid.sdk.internal.util.FileUtils;
import cz.ralnono.zenid.sdk.internal.util.ImageFormatUtils;
import cz.ralnono.zenid.sdk.internal.util.JsonUtils;
import cz.ralnono.zenid.sdk.internal.util.StringUtils;
import cz.ralnono.zenid.sdk.internal.verifier.DocumentVerifier;
import cz.ralnono.zenid.sdk.models.DocumentVerifierStateContainerForPublicData;
import cz.ralnono.zenid.sdk.models.NfcKey;
import cz.ralnono.zenid.sdk.models.NfcResponse;
import cz.ralnono.zenid.sdk.models.UploadReadyData;
import cz.ralnono.zenid.sdk.nfc.FacePicture;
import cz.ralnono.zenid.sdk.nfc.FacePictureFormat;
import cz.ralnono.zenid.sdk.nfc.Gender;
import cz.ralnono.zenid.sdk.nfc.NfcAccessDeniedException;
import cz.ralnono.zenid.sdk.nfc.NfcConnectionException;
import cz.ralnono.zenid.sdk.nfc.NfcData;
import cz.ralnono.zenid.sdk.nfc.NfcResult;
import cz.ralnono.zenid.sdk.nfc.NfcService;
import cz.ralnono.zenid.sdk.nfc.NfcState;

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

/**
 * AsyncTask runs onPreExecute and onPostExecute on the UI thread and doInBackground on a worker
 * thread, so every callback call here lands on the UI thread, either directly or through
 * notifyAboutStateChangeOnUiThread.
 */
public final class NfcAsyncTask extends AsyncTask<Void, Void, NfcResultWrapper> {

    private final Tag tag;
    private final NfcService.Callback callback;
    /**
     * Set at the start of doInBackground and read by isTagDisconnected; while still null,
     * isTagDisconnected reports disconnected because its catch covers the resulting exception.
     */
    private IsoDep nfcTag;

    /** NFC communication timeout in milliseconds */
    private static final int NFC_COMMUNICATION_TIMEOUT = 15_000;


    public NfcAsyncTask(Tag tag, NfcService.Callback callback) {
        this.tag = tag;
        this.callback = callback;
    }


    @Override
    protected void onPreExecute() {
        // START is delivered before any chip I/O; PERSONAL_DATA, PHOTO and OK are posted later
        // from the worker thread.
        callback.onStateChanged(NfcState.START);
    }

    @Override
    protected NfcResultWrapper doInBackground(Void... voids) {

        // Declared outside the try so the finally block can close it; it stays null if anything
        // fails before its construction, and then nothing is closed.
        PassportService passportService = null;
        try {
            // Get verifiers and data
            DocumentVerifier documentVerifier = ZenId.get().getVerifier(DocumentVerifier.class);
            // The cast assumes the verifier holds the public-data container; a ClassCastException
            // here ends in the generic Exception branch and onGeneralException.
            DocumentVerifierStateContainerForPublicData stateContainer = (DocumentVerifierStateContainerForPublicData) documentVerifier.getStateContainer();
            NfcKey nfcKey = stateContainer.getNfcKey();

            // Start connection
            nfcTag = IsoDep.get(tag);
            // The 15-second limit bounds each transceive with the chip; getBytesFromInputStream
            // applies the same limit to each buffered read.
            nfcTag.setTimeout(NFC_COMMUNICATION_TIMEOUT);
            CardService cardService = CardService.getInstance(nfcTag);
            cardService.open();
            passportService = new PassportService(cardService, PassportService.NORMAL_MAX_TRANCEIVE_LENGTH, PassportService.DEFAULT_MAX_BLOCKSIZE, false, true);
            passportService.open();

            // Establish PACE, fall back to BAC
            boolean isPACESupported;
            // PACE path: EF.CardAccess is read and the MRZ key is built from the same three fields
            // BAC uses. Any exception here, including the missing-PACEInfo one from performPace,
            // leads to the BAC fallback below unless its root cause is a lost tag.
            try {
                CardAccessFile cardAccessFile = new CardAccessFile(passportService.getInputStream(PassportService.EF_CARD_ACCESS, PassportService.DEFAULT_MAX_BLOCKSIZE));
                PACEKeySpec paceKey = PACEKeySpec.createMRZKey(new BACKey(nfcKey.getDocumentNumber(), nfcKey.getBirthDate(), nfcKey.getExpiryDate()));
                isPACESupported = performPace(passportService, cardAccessFile, paceKey);
                // The flag tells jmrtd whether PACE has succeeded when selecting the applet.
                passportService.sendSelectApplet(isPACESupported);
            } catch (Exception e) {
                Throwable exceptionCause = getRootCause(e);
                // A lost tag is reported at once as a connection failure instead of trying BAC on
                // a chip that is gone.
                if (exceptionCause instanceof TagLostException) {
                    return new NfcResultWrapper(new NfcConnectionException(exceptionCause.getMessage()));
                }
                // The applet is selected without PACE before BAC runs.
                passportService.sendSelectApplet(false);
                BACKey bacKey = new BACKey(nfcKey.getDocumentNumber(), nfcKey.getBirthDate(), nfcKey.getExpiryDate());
                try {
                    passportService.doBAC(bacKey);
                } catch (CardServiceException bacException) {
                    // jmrtd reports a key that the chip refuses by the chip's status word
                    if (bacException.getSW() == CardServiceException.SW_NONE) throw bacException;
                    // A real status word becomes AccessDeniedException, which the outer catch
                    // turns into onAccessDenied; a CardServiceException with SW_NONE is rethrown
                    // as is and ends as a connection failure instead.
                    throw new AccessDeniedException(bacException.getMessage(), bacException.getSW());
                }
                isPACESupported = false;
            }
            // The protocol is stored in NfcData next to the groups, named by the NfcProtocol enum
            // constant.
            String protocol = isPACESupported ? NfcProtocol.PACE.name() : NfcProtocol.BAC.name();

            // Collected data groups
            final Map<String, String> dgMap = new HashMap<>();
            // Assigned from EF.COM below; unlike the optional groups, COM is not read through
            // getDataGroupEncoded, so a failure there aborts the whole read.
            String version;

            // Read EF.COM
            if (isTagDisconnected()) {
                // Checked before each required file so a lost tag ends the read with a connection
                // failure rather than a stream error.
                return new NfcResultWrapper(new NfcConnectionException("Tag connection lost"));
            }
            // COM, DG1 and DG2 are read in full, stored as Base64 and then parsed from the
            // buffered copy, so each file is read from the chip once and the map holds exactly the
            // bytes that were parsed.
            try (InputStream com = passportService.getInputStream(PassportService.EF_COM, PassportService.DEFAULT_MAX_BLOCKSIZE)) {
                byte[] bytes = getBytesFromInputStream(com);
                dgMap.put(DGName.COM.name(), Base64.encodeToString(bytes, Base64.NO_WRAP));
                COMFile dg = (COMFile) LDSFileUtil.getLDSFile(PassportService.EF_COM, new ByteArrayInputStream(bytes));
                version = dg.getLDSVersion();
            }

            // Read EF.SOD
            getDataGroupEncoded(dgMap, DGName.SOD.name(), passportService, PassportService.EF_SOD);

            // Read EF.DG1
            if (isTagDisconnected()) {
                return new NfcResultWrapper(new NfcConnectionException("Tag connection lost"));
            }
            // DG1 is required: its MRZInfo supplies every text field of NfcResult, and any failure
            // reading it aborts through the outer catches.
            final MRZInfo mrzInfo;
            try (InputStream dg1In = passportService.getInputStream(PassportService.EF_DG1, PassportService.DEFAULT_MAX_BLOCKSIZE)) {
                byte[] bytes = getBytesFromInputStream(dg1In);
                dgMap.put(DGName.DG1.name(), Base64.encodeToString(bytes, Base64.NO_WRAP));
                DG1File dg = (DG1File) LDSFileUtil.getLDSFile(PassportService.EF_DG1, new ByteArrayInputStream(bytes));
                mrzInfo = dg.getMRZInfo();
                // Posted only after DG1 has been parsed successfully.
                notifyAboutStateChangeOnUiThread(NfcState.PERSONAL_DATA);
            }

            // Read EF.DG2
            if (isTagDisconnected()) {
                return new NfcResultWrapper(new NfcConnectionException("Tag connection lost"));
            }
            // Both stay null when DG2 holds no image or the image could not be read, and NfcResult
            // then receives a null picture.
            String facePicturePath = null;
            FacePictureFormat facePictureFormat = null;
            try (InputStream dg2In = passportService.getInputStream(PassportService.EF_DG2, PassportService.DEFAULT_MAX_BLOCKSIZE)) {
                byte[] bytes = getBytesFromInputStream(dg2In);
                dgMap.put(DGName.DG2.name(), Base64.encodeToString(bytes, Base64.NO_WRAP));
                DG2File dg = (DG2File) LDSFileUtil.getLDSFile(PassportService.EF_DG2, new ByteArrayInputStream(bytes));
                FacePicture facePicture = getFacePicture(dg);
                if (facePicture != null) {
                    facePicturePath = facePicture.getPath();
                    facePictureFormat = facePicture.getFormat();
                }
                notifyAboutStateChangeOnUiThread(NfcState.PHOTO);
            }

            // Read EF.DG3
            getDataGroupEncoded(dgMap, DGName.DG3.name(), passportService, PassportService.EF_DG3);

            // Read EF.DG4
            getDataGroupEncoded(dgMap, DGName.DG4.name(), passportService, PassportService.EF_DG4);

            // Read EF.DG5
            getDataGroupEncoded(dgMap, DGName.DG5.name(), passportService, PassportService.EF_DG5);

            // Read EF.DG6
            getDataGroupEncoded(dgMap, DGName.DG6.name(), passportService, PassportService.EF_DG6);

            // Read EF.DG7
            getDataGroupEncoded(dgMap, DGName.DG7.name(), passportService, PassportService.EF_DG7);

            // Read EF.DG8
            getDataGroupEncoded(dgMap, DGName.DG8.name(), passportService, PassportService.EF_DG8);

            // Read EF.DG9
            getDataGroupEncoded(dgMap, DGName.DG9.name(), passportService, PassportService.EF_DG9);

            // Read EF.DG10
            getDataGroupEncoded(dgMap, DGName.DG10.name(), passportService, PassportService.EF_DG10);

            // Read EF.DG11
            getDataGroupEncoded(dgMap, DGName.DG11.name(), passportService, PassportService.EF_DG11);

            // Read EF.DG12
            getDataGroupEncoded(dgMap, DGName.DG12.name(), passportService, PassportService.EF_DG12);

            // Read EF.DG13
            getDataGroupEncoded(dgMap, DGName.DG13.name(), passportService, PassportService.EF_DG13);

            // Read EF.DG14
            getDataGroupEncoded(dgMap, DGName.DG14.name(), passportService, PassportService.EF_DG14);

            // Read EF.DG15
            getDataGroupEncoded(dgMap, DGName.DG15.name(), passportService, PassportService.EF_DG15);

            // Read EF.DG16
            getDataGroupEncoded(dgMap, DGName.DG16.name(), passportService, PassportService.EF_DG16);


            // Build result
            NfcResult result = new NfcResult.Builder()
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
            // OK is posted before the verifier calls below, so a failure there still reaches
            // onGeneralException after the OK state.
            notifyAboutStateChangeOnUiThread(NfcState.OK);

            // Submit external response
            NfcData nfcData = new NfcData(dgMap, protocol, version);
            // NfcData is serialized by JsonUtils and wrapped with status Ok, then ObjectMapper
            // turns the whole response into the JSON string the verifier takes.
            NfcResponse nfcResponse = new NfcResponse(JsonUtils.writeNfcData(nfcData), NfcStatus.Ok);
            String nfcResponseJson = new ObjectMapper().writeValueAsString(nfcResponse);
            documentVerifier.submitExternalResponse(nfcResponseJson);

            // Fetch upload data
            UploadReadyData uploadReadyData = documentVerifier.getUploadReadyData();
            // The only success exit; every other return carries one exception, so the wrapper
            // holds exactly one outcome.
            return new NfcResultWrapper(uploadReadyData, result, nfcData);

        } catch (AccessDeniedException e) {
            return new NfcResultWrapper(new NfcAccessDeniedException(e.getMessage()));
        } catch (CardServiceException e) {
            return new NfcResultWrapper(new NfcConnectionException(e.getMessage()));
        } catch (IOException e) {
            // TagLostException is an IOException and may be wrapped by getBytesFromInputStream;
            // e.g. an IOException caused by a TagLostException unwinds to it and becomes a
            // connection failure, while other I/O errors go to onGeneralException.
            Throwable exceptionCause = getRootCause(e);
            if (exceptionCause instanceof TagLostException) return new NfcResultWrapper(new NfcConnectionException(exceptionCause.getMessage()));
            return new NfcResultWrapper(e);
        } catch (Exception e) {
            return new NfcResultWrapper(e);
        } finally {
            // Close connection
            if (passportService != null) {
                // Runs for success and for every early return alike.
                passportService.close();
            }
        }
    }

    @Override
    protected void onPostExecute(NfcResultWrapper nfcResultWrapper) {
        // Fields are checked in priority order; the final branch is reached only if a wrapper was
        // built with a null result or a null exception.
        if (nfcResultWrapper.getNfcResult() != null) {
            callback.onResult(nfcResultWrapper.getUploadReadyData(), nfcResultWrapper.getNfcResult(), nfcResultWrapper.getNfcData());
        } else if (nfcResultWrapper.getNfcAccessDeniedException() != null) {
            callback.onAccessDenied(nfcResultWrapper.getNfcAccessDeniedException());
        } else if (nfcResultWrapper.getNfcConnectionException() != null) {
            callback.onConnectionFailed(nfcResultWrapper.getNfcConnectionException());
        } else if (nfcResultWrapper.getException() != null) {
            callback.onGeneralException(nfcResultWrapper.getException());
        } else {
            throw new IllegalStateException("Both states (result & exception) are null.");
        }
    }

    /**
     * Any exception from isConnected, including one from a null nfcTag, counts as disconnected so
     * callers stop reading.
     */
    private boolean isTagDisconnected() {
        try {
            return !nfcTag.isConnected();
        } catch (Exception ex) {
            return true;
        }
    }

    /**
     * Uses the first PACEInfo in EF.CardAccess, converting its parameter id into the algorithm
     * parameters doPACE needs. It returns true or throws, never false, and the thrown exception is
     * what sends the caller to BAC.
     */
    private boolean performPace(PassportService service, CardAccessFile cardAccessFile, PACEKeySpec paceKey) throws CardServiceException {
        Collection<SecurityInfo> securityInfos = cardAccessFile.getSecurityInfos();
        for (SecurityInfo securityInfo : securityInfos) {
            if (securityInfo instanceof PACEInfo) {
                PACEInfo paceInfo = (PACEInfo) securityInfo;
                BigInteger parameterId = paceInfo.getParameterId();
                String objectIdentifier = paceInfo.getObjectIdentifier();
                AlgorithmParameterSpec algorithmParameterSpec = PACEInfo.toParameterSpec(parameterId);
                service.doPACE(paceKey, objectIdentifier, algorithmParameterSpec, parameterId);
                return true;
            }
        }
        throw new CardServiceException("PACEInfo not found");
    }

    private void notifyAboutStateChangeOnUiThread(NfcState state) {
        // A new Handler on the main looper each time; posting keeps onStateChanged on the UI
        // thread while this method runs on the worker.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> callback.onStateChanged(state));
    }

    /**
     * Gets data group from passport as encoded string
     * @param dgMap map for storing data group
     * @param dgName data group name
     * @param passportService {@link PassportService}
     * @param dgTag data group file identifier
     */
    private void getDataGroupEncoded(Map<String, String> dgMap, String dgName, PassportService passportService, short dgTag) throws CardServiceException, IOException {
        if (isTagDisconnected()) {
            // Thrown as TagLostException so doInBackground's IOException branch reports a
            // connection failure.
            throw new TagLostException("Tag connection lost");
        }
        try (InputStream in = passportService.getInputStream(dgTag, PassportService.DEFAULT_MAX_BLOCKSIZE)) {
            byte[] bytes = getBytesFromInputStream(in);
            // An empty file is treated as absent and left out of the map.
            if (bytes.length == 0) {
                return;
            }
            dgMap.put(dgName, Base64.encodeToString(bytes, Base64.NO_WRAP));
        } catch (CardServiceException | IOException | RuntimeException e) {
            Throwable exceptionCause = getRootCause(e);
            if (exceptionCause instanceof TagLostException) {
                throw e; // propagate lost connection
            }
        }
    }

    @Nullable
    private FacePicture getFacePicture(DG2File dg2File) throws IOException {
        // The images of all FaceInfo entries are flattened in order, and only the first is used.
        List<FaceInfo> faceInfos = dg2File.getFaceInfos();
        List<FaceImageInfo> allFaceImageInfos = new ArrayList<>();
        for (FaceInfo faceInfo : faceInfos) {
            allFaceImageInfos.addAll(faceInfo.getFaceImageInfos());
        }
        if (allFaceImageInfos.isEmpty()) {
            return null;
        }
        FaceImageInfo faceImageInfo = allFaceImageInfos.iterator().next();
        try {
            byte[] bytes = getBytesFromInputStream(faceImageInfo.getImageInputStream());
            FacePictureFormat format;
            // Anything not detected as JPEG 2000 is labelled JPG without further checks.
            if (ImageFormatUtils.isJPEG2000(bytes)) {
                format = FacePictureFormat.JP2; // jpeg 2000
            } else {
                format = FacePictureFormat.JPG; // jpeg
            }
            // The image is written to app-private storage, and only its path travels in the
            // result.
            String path = FileUtils.writeFileToPrivateStorage(ZenId.get().getApplicationContext(), bytes);
            return new FacePicture(path, format);
        } catch (IOException e) {
            Throwable exceptionCause = getRootCause(e);
            if (exceptionCause instanceof TagLostException) {
                throw e; // propagate lost connection
            }
            return null;
        }
    }

    private Gender toGender(MRZInfo mrzInfo) {
        // UNKNOWN covers any MRZ gender value other than the three mapped ones.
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

    /**
     * Reads bytes from {@link InputStream}
     * @param inputStream stream containing data
     * @return array of bytes
     */
    private static byte[] getBytesFromInputStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // A single 65535-byte array is reused; each chunk is copied into buffer before the next
        // read overwrites it.
        byte[] data = new byte[65535];
        // Each read runs on a separate thread so it can be abandoned after
        // NFC_COMMUNICATION_TIMEOUT; the limit applies to each read, not to the whole stream.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        while (true) {
            Future<Integer> future = executorService.submit(() -> inputStream.read(data));
            int n;
            try {
                n = future.get(NFC_COMMUNICATION_TIMEOUT, TimeUnit.MILLISECONDS);
            }
            catch (TimeoutException e) {
                // Timeouts and interrupts are both reported as TagLostException, which callers
                // treat as a lost connection; the executor is shut down on every exit path.
                future.cancel(true);
                executorService.shutdownNow();
                throw new TagLostException("Tag connection lost");
            }
            catch (InterruptedException e) {
                executorService.shutdownNow();
                throw new TagLostException("Tag connection lost");
            }
            catch (ExecutionException e) {
                executorService.shutdownNow();
                // The read's own error goes on with its cause, so a refused group is not a lost tag
                throw new IOException(e.getCause());
            }
            // -1 marks the end of the stream; a stream that is empty at once yields a zero-length
            // array.
            if (n == -1) {
                break;
            }
            buffer.write(data, 0, n);
        }
        executorService.shutdownNow();
        return buffer.toByteArray();
    }

    /**
     * Gets root cause of exception
     * @param throwable thrown exception
     * @return exception's cause
     */
    private Throwable getRootCause(Throwable throwable) {
        Throwable cause = throwable;
        // Stops at the deepest cause or at an exception that is its own cause; e.g. an IOException
        // wrapping a TagLostException returns the TagLostException, and an exception without a
        // cause returns itself.
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        return cause;
    }
}
