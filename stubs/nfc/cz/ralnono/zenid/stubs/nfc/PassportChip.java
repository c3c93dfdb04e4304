/*
 * Stand-in for an ePassport chip (a device, not rebuilt), used by the tests: an android.nfc.INfcTag
 * that answers the commands of an eMRTD built from an MRZ and a face JPEG. EF.COM, DG1 and DG2 are
 * encoded with jmrtd's LDS classes; EF.CardAccess and every other file answer "file not found", so
 * a reader falls back to BAC. A test may add a data group that the chip refuses to read past its
 * first bytes. GET CHALLENGE and MUTUAL AUTHENTICATE do BAC against the key of the
 * chip's MRZ (a wrong key is refused), then SELECT FILE and READ BINARY run under secure messaging
 * with the session keys (3DES, retail MAC).
 */
package cz.ralnono.zenid.stubs.nfc;

import android.graphics.BitmapFactory;
import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.IBinder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import net.sf.scuba.data.Gender;

import org.jmrtd.Util;
import org.jmrtd.lds.LDSFile;
import org.jmrtd.lds.icao.COMFile;
import org.jmrtd.lds.icao.DG1File;
import org.jmrtd.lds.icao.DG2File;
import org.jmrtd.lds.icao.MRZInfo;
import org.jmrtd.lds.iso19794.FaceImageInfo;
import org.jmrtd.lds.iso19794.FaceInfo;

public class PassportChip implements INfcTag {

    private static final byte[] EMRTD_AID = {(byte) 0xA0, 0x00, 0x00, 0x02, 0x47, 0x10, 0x01};
    private static final int SW_OK = 0x9000;
    private static final int SW_WRONG_LENGTH = 0x6700;
    private static final int SW_SECURITY_NOT_SATISFIED = 0x6982;
    private static final int SW_AUTHENTICATION_FAILED = 0x6300;
    private static final int SW_NO_CURRENT_EF = 0x6986;
    private static final int SW_SM_DATA_INCORRECT = 0x6988;
    private static final int SW_FILE_NOT_FOUND = 0x6A82;
    private static final int SW_WRONG_OFFSET = 0x6B00;
    private static final int SW_INS_NOT_SUPPORTED = 0x6D00;

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, byte[]> files = new HashMap<>();
    private final byte[] keySeed;
    private byte[] challenge;
    private SecretKey sessionEnc;
    private SecretKey sessionMac;
    private long ssc;
    private byte[] selected;
    private byte[] refused;

    public PassportChip(MRZInfo mrz, byte[] faceJpeg) throws IOException, GeneralSecurityException {
        // Only EF.COM, DG1, DG2 and any group added by withRefusedDataGroup are held. A real eMRTD
        // also carries EF.SOD, which here answers file not found, so passive authentication has no
        // security object to check.
        files.put(0x011E, new COMFile("01", "07", "04", "00", "00",
                new int[]{LDSFile.EF_DG1_TAG, LDSFile.EF_DG2_TAG}).getEncoded());
        files.put(0x0101, new DG1File(mrz).getEncoded());
        files.put(0x0102, new DG2File(Collections.singletonList(
                new FaceInfo(Collections.singletonList(faceImage(mrz.getGender(), faceJpeg))))).getEncoded());
        keySeed = Util.computeKeySeed(mrz.getDocumentNumber(), mrz.getDateOfBirth(), mrz.getDateOfExpiry(), "SHA-1", true);
    }

    /** Adds a data group whose reads past its first bytes the chip refuses (security status not satisfied). */
    public PassportChip withRefusedDataGroup(int fid, byte[] content) {
        files.put(fid, content);
        refused = content;
        return this;
    }

    /** A tag with ISO-DEP whose every IsoDep.transceive reaches this chip. */
    public Tag tag() {
        return new Tag(new byte[]{0x08, 0x12, 0x34, 0x56}, new int[]{TagTechnology.ISO_DEP},
                new Bundle[]{new Bundle()}, 1, 1L, this);
    }

    private static FaceImageInfo faceImage(Gender gender, byte[] jpeg) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, bounds);
        return new FaceImageInfo(gender, FaceImageInfo.EyeColor.UNSPECIFIED, 0, FaceImageInfo.HAIR_COLOR_UNSPECIFIED,
                FaceImageInfo.EXPRESSION_UNSPECIFIED, new int[3], new int[3], FaceImageInfo.FACE_IMAGE_TYPE_FULL_FRONTAL,
                FaceImageInfo.IMAGE_COLOR_SPACE_RGB24, FaceImageInfo.SOURCE_TYPE_STATIC_PHOTO_DIGITAL_CAM, 0, 0,
                new FaceImageInfo.FeaturePoint[0], bounds.outWidth, bounds.outHeight,
                new ByteArrayInputStream(jpeg), jpeg.length, FaceImageInfo.IMAGE_DATA_TYPE_JPEG);
    }

    // region The chip

    synchronized byte[] process(byte[] apdu) throws GeneralSecurityException {
        if (apdu.length < 4) return status(SW_WRONG_LENGTH);
        byte[] data = apdu.length > 5 ? Arrays.copyOfRange(apdu, 5, Math.min(apdu.length, 5 + (apdu[4] & 0xFF))) : new byte[0];
        if ((apdu[0] & 0x0C) == 0x0C) return secure(apdu, data);
        int ins = apdu[1] & 0xFF;
        int p1 = apdu[2] & 0xFF;
        if (ins == 0xA4 && p1 == 0x04) {
            sessionMac = null;
            return status(Arrays.equals(data, EMRTD_AID) ? SW_OK : SW_FILE_NOT_FOUND);
        } else if (ins == 0xA4 || ins == 0xB0) {
            int fid = ins == 0xA4 ? fileId(data) : 0x0100 | (p1 & 0x1F);
            return status(files.containsKey(fid) ? SW_SECURITY_NOT_SATISFIED : SW_FILE_NOT_FOUND);
        } else if (ins == 0x84) {
            challenge = new byte[8];
            random.nextBytes(challenge);
            return concat(challenge, status(SW_OK));
        } else if (ins == 0x82) {
            return mutualAuthenticate(data);
        }
        return status(SW_INS_NOT_SUPPORTED);
    }

    /** BAC: checks the reader's cryptogram against the MRZ key, answers its own, makes session keys. */
    private byte[] mutualAuthenticate(byte[] data) throws GeneralSecurityException {
        SecretKey kEnc = Util.deriveKey(keySeed, Util.ENC_MODE);
        SecretKey kMac = Util.deriveKey(keySeed, Util.MAC_MODE);
        if (challenge == null || data.length != 40
                || !Arrays.equals(mac(kMac, Arrays.copyOf(data, 32)), Arrays.copyOfRange(data, 32, 40))) {
            return status(SW_AUTHENTICATION_FAILED);
        }
        byte[] s = crypt(Cipher.DECRYPT_MODE, kEnc, Arrays.copyOf(data, 32));
        byte[] rndIfd = Arrays.copyOf(s, 8);
        if (!Arrays.equals(Arrays.copyOfRange(s, 8, 16), challenge)) return status(SW_AUTHENTICATION_FAILED);
        byte[] kIc = new byte[16];
        random.nextBytes(kIc);
        byte[] eIc = crypt(Cipher.ENCRYPT_MODE, kEnc, concat(challenge, rndIfd, kIc));

        byte[] seed = new byte[16];
        for (int i = 0; i < 16; i++) seed[i] = (byte) (s[16 + i] ^ kIc[i]);
        sessionEnc = Util.deriveKey(seed, Util.ENC_MODE);
        sessionMac = Util.deriveKey(seed, Util.MAC_MODE);
        ssc = ByteBuffer.wrap(concat(Arrays.copyOfRange(challenge, 4, 8), Arrays.copyOfRange(rndIfd, 4, 8))).getLong();
        challenge = null;
        return concat(eIc, mac(kMac, eIc), status(SW_OK));
    }

    /** A command under secure messaging: check its MAC, decrypt it, run it, protect the answer. */
    private byte[] secure(byte[] apdu, byte[] data) throws GeneralSecurityException {
        if (sessionMac == null) return status(SW_SM_DATA_INCORRECT);
        ssc++;
        byte[] do87 = new byte[0];
        byte[] do97 = new byte[0];
        byte[] do8e = null;
        for (int i = 0; i + 1 < data.length; ) {
            int tag = data[i] & 0xFF;
            int lengthBytes = (data[i + 1] & 0xFF) == 0x81 ? 2 : (data[i + 1] & 0xFF) == 0x82 ? 3 : 1;
            int length = lengthBytes == 1 ? data[i + 1] & 0xFF
                    : lengthBytes == 2 ? data[i + 2] & 0xFF : ((data[i + 2] & 0xFF) << 8) | (data[i + 3] & 0xFF);
            int end = Math.min(data.length, i + 1 + lengthBytes + length);
            byte[] object = Arrays.copyOfRange(data, i, end);
            if (tag == 0x87) do87 = object;
            if (tag == 0x97) do97 = object;
            if (tag == 0x8E) do8e = Arrays.copyOfRange(object, 2, object.length);
            i = end;
        }
        byte[] header = {(byte) (apdu[0] | 0x0C), apdu[1], apdu[2], apdu[3]};
        if (do8e == null || !Arrays.equals(mac(sessionMac, concat(counter(), Util.pad(header, 8), do87, do97)), do8e)) {
            sessionMac = null;
            return status(SW_SM_DATA_INCORRECT);
        }
        byte[] command = do87.length == 0 ? new byte[0]
                : Util.unpad(crypt(Cipher.DECRYPT_MODE, sessionEnc, Arrays.copyOfRange(do87, do87.length - valueLength(do87) + 1, do87.length)));
        int le = do97.length == 3 ? (do97[2] & 0xFF) == 0 ? 256 : do97[2] & 0xFF : 0;
        return protect(run(apdu[1] & 0xFF, apdu[2] & 0xFF, apdu[3] & 0xFF, command, le));
    }

    /** SELECT FILE and READ BINARY on the chip's files; the answer ends with its status word. */
    private byte[] run(int ins, int p1, int p2, byte[] command, int le) {
        if (ins == 0xA4) {
            selected = files.get(fileId(command));
            return status(selected != null ? SW_OK : SW_FILE_NOT_FOUND);
        } else if (ins == 0xB0) {
            int offset = ((p1 & 0x7F) << 8) | p2;
            if ((p1 & 0x80) != 0) {
                selected = files.get(0x0100 | (p1 & 0x1F));
                if (selected == null) return status(SW_FILE_NOT_FOUND);
                offset = p2;
            }
            if (selected == null) return status(SW_NO_CURRENT_EF);
            if (selected == refused && offset > 0) return status(SW_SECURITY_NOT_SATISFIED);
            if (offset > selected.length) return status(SW_WRONG_OFFSET);
            return concat(Arrays.copyOfRange(selected, offset, Math.min(selected.length, offset + le)), status(SW_OK));
        }
        return status(SW_INS_NOT_SUPPORTED);
    }

    private byte[] protect(byte[] answer) throws GeneralSecurityException {
        ssc++;
        byte[] data = Arrays.copyOf(answer, answer.length - 2);
        byte[] do87 = data.length == 0 ? new byte[0]
                : tlv(0x87, concat(new byte[]{0x01}, crypt(Cipher.ENCRYPT_MODE, sessionEnc, Util.pad(data, 8))));
        byte[] do99 = tlv(0x99, Arrays.copyOfRange(answer, answer.length - 2, answer.length));
        return concat(do87, do99, tlv(0x8E, mac(sessionMac, concat(counter(), do87, do99))), status(SW_OK));
    }

    private byte[] counter() {
        return ByteBuffer.allocate(8).putLong(ssc).array();
    }

    private static int fileId(byte[] data) {
        return data.length == 2 ? ((data[0] & 0xFF) << 8) | (data[1] & 0xFF) : -1;
    }

    private static int valueLength(byte[] tlv) {
        int first = tlv[1] & 0xFF;
        return first == 0x81 ? tlv[2] & 0xFF : first == 0x82 ? ((tlv[2] & 0xFF) << 8) | (tlv[3] & 0xFF) : first;
    }

    private static byte[] tlv(int tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        if (value.length > 0xFF) {
            out.write(0x82);
            out.write(value.length >> 8);
        } else if (value.length > 0x7F) {
            out.write(0x81);
        }
        out.write(value.length & 0xFF);
        out.write(value, 0, value.length);
        return out.toByteArray();
    }

    /** Retail MAC (ISO 9797-1 algorithm 3) over the data padded by ISO 7816-4. */
    private static byte[] mac(SecretKey key, byte[] data) throws GeneralSecurityException {
        return Util.getMac("ISO9797Alg3Mac", key).doFinal(Util.pad(data, 8));
    }

    private static byte[] crypt(int mode, SecretKey key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
        cipher.init(mode, key, new IvParameterSpec(new byte[8]));
        return cipher.doFinal(data);
    }

    private static byte[] status(int sw) {
        return new byte[]{(byte) (sw >> 8), (byte) sw};
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }

    // endregion

    // region INfcTag: the tag service that IsoDep talks to

    @Override
    public TransceiveResult transceive(int handle, byte[] data, boolean raw) {
        try {
            return new TransceiveResult(TransceiveResult.RESULT_SUCCESS, process(data));
        } catch (GeneralSecurityException e) {
            return new TransceiveResult(TransceiveResult.RESULT_FAILURE, null);
        }
    }

    @Override
    public int connect(int handle, int technology) {
        // Always 0, the platform's success code, whatever the handle and technology, so a connect
        // here never fails.
        return 0;
    }

    @Override
    public int reconnect(int handle) {
        return 0;
    }

    @Override
    public int[] getTechList(int handle) {
        return new int[]{TagTechnology.ISO_DEP};
    }

    @Override
    public boolean isNdef(int handle) {
        return false;
    }

    @Override
    public boolean isPresent(int handle) {
        // Always true, so the tag never leaves the field and a reader checking presence never sees
        // it lost.
        return true;
    }

    @Override
    public NdefMessage ndefRead(int handle) {
        return null;
    }

    @Override
    public int ndefWrite(int handle, NdefMessage message) {
        return -1;
    }

    @Override
    public int ndefMakeReadOnly(int handle) {
        return -1;
    }

    @Override
    public boolean ndefIsWritable(int handle) {
        return false;
    }

    @Override
    public int formatNdef(int handle, byte[] key) {
        return -1;
    }

    @Override
    public Tag rediscover(int handle) {
        return null;
    }

    /**
     * Timeouts are not kept in this stub: setTimeout stores nothing and reports success, and
     * getTimeout answers 0 for every technology, so no command here ever times out.
     */
    @Override
    public int setTimeout(int technology, int timeout) {
        return 0;
    }

    @Override
    public int getTimeout(int technology) {
        return 0;
    }

    @Override
    public void resetTimeouts() {
    }

    @Override
    public boolean canMakeReadOnly(int ndefType) {
        return false;
    }

    /**
     * Fixed at 261 bytes whatever technology is asked, and extended-length APDUs are reported
     * unsupported, so a reader keeps to short APDUs.
     */
    @Override
    public int getMaxTransceiveLength(int technology) {
        return 261;
    }

    @Override
    public boolean getExtendedLengthApdusSupported() {
        return false;
    }

    @Override
    public boolean isTagUpToDate(long cookie) {
        return true;
    }

    /**
     * No binder is returned in this stub, whereas the platform's tag service is a remote binder
     * object.
     */
    @Override
    public IBinder asBinder() {
        return null;
    }

    // endregion
}
