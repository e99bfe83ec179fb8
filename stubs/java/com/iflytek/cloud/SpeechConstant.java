// Stand-in for iFlytek MSC's com.iflytek.cloud.SpeechConstant (parameter keys of the speech SDK), written
// from its caller AppModule. The values are the key strings the SDK takes.
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String LANGUAGE = "language";
    public static final String TEXT_ENCODING = "text_encoding";
    public static final String VAD_BOS = "vad_bos";
    public static final String VAD_EOS = "vad_eos";
    public static final String SPEECH_TIMEOUT = "speech_timeout";
    public static final String RESULT_LEVEL = "result_level";
    public static final String AUDIO_FORMAT = "audio_format";
    public static final String SAMPLE_RATE = "sample_rate";
}
