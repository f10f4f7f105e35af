/*
 * Looks up a decoder by name in the device's full codec list and checks its supported types
 * against a format. It uses CodecUtil's fallback type, so a decoder listing only audio/eac3 counts
 * as supporting audio/eac3-joc.
 */
package codec;

import android.media.MediaCodecList;

/** A decoder: its name and the MIME type it decodes. */
public final class CodecInfo {
    public final String name;
    public final String mimeType;

    public CodecInfo(String name, String mimeType) {
        this.name = name;
        this.mimeType = mimeType;
    }

    /**
     * Whether this device's decoder of this name takes the format's samples, under their own MIME
     * type or the alternative one. The format carries no size or rate, so checkPerformance adds no check.
     */
    public boolean supports(media.MediaFormat format, boolean checkPerformance) {
        String alternative = CodecUtil.alternativeMimeType(format);
        for (android.media.MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            // Encoders are skipped. The search also keeps going past a name match that lacks the
            // type, in case another entry has the same name.
            if (!info.isEncoder() && info.getName().equals(name)) {
                for (String type : info.getSupportedTypes()) {
                    // The comparison is case-insensitive. A null alternative or a null sample type
                    // never matches, because equalsIgnoreCase(null) is false.
                    if (type.equalsIgnoreCase(format.sampleMimeType) || type.equalsIgnoreCase(alternative)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
