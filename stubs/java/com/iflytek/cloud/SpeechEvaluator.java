// Stand-in for iFlytek MSC's com.iflytek.cloud.SpeechEvaluator (cloud speech evaluation, "ISE"), written
// from its callers AppModule, KnowWordActivity and BattleReadActivity. The cloud service can't be had
// here, so this one records from the microphone with android.media.AudioRecord on a background thread,
// ends on stopEvaluating() or on the vad_bos / vad_eos / speech_timeout parameters, writes the recording
// to "ise_audio_path" (WAV when audio_format is "wav", else raw 16-bit PCM) and scores it from the
// recorded signal itself (voiced fraction and level of 10 ms frames, spread over the words of the
// text). The result is XML in the ISE shape: xml_result / {category} / rec_paper / read_chapter /
// sentence / word / syll / phone, scores on a 0-5 scale. Callbacks run on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Runs each evaluation as a Session on its own thread. startEvaluating cancels any running
 * session, merges the saved parameters with the per-call pairs, and records until stopEvaluating,
 * a silence or time limit, or cancel. Every listener callback is posted to the main looper and
 * dropped once the session is cancelled. finish clears the shared session field on that thread, so
 * isEvaluating turns false just before onResult or onError.
 */
public class SpeechEvaluator {

    private static final String TAG = "SpeechEvaluator";
    /** iFlytek's code for a recording failure. */
    private static final int ERROR_AUDIO_RECORD = 20006;
    /** ISE's except_info for "no speech, or too quiet". */
    private static final String EXCEPT_NO_SPEECH = "28673";
    /** A 10 ms frame whose RMS reaches this counts as voiced (about -38 dBFS). */
    private static final double VOICED_RMS = 400;
    /** Voiced RMS at or above this counts as full level. */
    private static final double FULL_RMS = 2000;

    private final Context context;
    private final Map<String, String> parameters = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Session session;

    private SpeechEvaluator(Context context) {
        this.context = context;
    }

    /**
     * onInit always gets 0, posted to the main thread, where the SDK passes the result code of its
     * own initialisation.
     */
    public static SpeechEvaluator createEvaluator(Context context, final InitListener listener) {
        SpeechEvaluator evaluator = new SpeechEvaluator(context);
        if (listener != null) {
            evaluator.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return evaluator;
    }

    public boolean setParameter(String key, String value) {
        synchronized (parameters) {
            if (value == null) {
                parameters.remove(key);
            } else {
                parameters.put(key, value);
            }
        }
        return true;
    }

    /**
     * Starts recording for {@code text}. {@code params} may add "key=value,key=value" pairs for this
     * session only.
     */
    public int startEvaluating(String text, String params, EvaluatorListener listener) {
        cancel();
        Map<String, String> sessionParams;
        synchronized (parameters) {
            sessionParams = new HashMap<>(parameters);
        }
        if (!TextUtils.isEmpty(params)) {
            for (String pair : params.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    sessionParams.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
        Session s = new Session(text, sessionParams, listener);
        session = s;
        new Thread(s, TAG).start();
        // Always returns 0; no failure is reported through the return value here, only later
        // through onError.
        return 0;
    }

    /** Ends the recording; the result follows through the listener. */
    public void stopEvaluating() {
        Session s = session;
        if (s != null) {
            s.stopRequested = true;
        }
    }

    /** Ends the session with no further callbacks. */
    public void cancel() {
        Session s = session;
        if (s != null) {
            s.cancelled = true;
            session = null;
        }
    }

    /** True from startEvaluating until the result or error has been delivered (or cancel). */
    public boolean isEvaluating() {
        return session != null;
    }

    private static int intParam(Map<String, String> p, String key, int def) {
        try {
            return Integer.parseInt(p.get(key).trim());
        } catch (Exception e) {
            return def;
        }
    }

    private final class Session implements Runnable {
        final String text;
        final Map<String, String> params;
        final EvaluatorListener listener;
        volatile boolean stopRequested;
        volatile boolean cancelled;

        Session(String text, Map<String, String> params, EvaluatorListener listener) {
            this.text = text == null ? "" : text;
            this.params = params;
            this.listener = listener;
        }

        private void post(final Runnable callback) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled && listener != null) {
                        callback.run();
                    }
                }
            });
        }

        /** Delivers the last callback; the session ends just before it. */
        private void finish(final EvaluatorResult result, final SpeechError error) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (cancelled) {
                        return;
                    }
                    if (session == Session.this) {
                        session = null;
                    }
                    if (listener == null) {
                        return;
                    }
                    if (error != null) {
                        listener.onError(error);
                    } else {
                        listener.onResult(result, true);
                    }
                }
            });
        }

        @Override
        public void run() {
            final int rate = intParam(params, SpeechConstant.SAMPLE_RATE, 16000);
            final int vadBos = intParam(params, SpeechConstant.VAD_BOS, 5000);
            final int vadEos = intParam(params, SpeechConstant.VAD_EOS, 1800);
            final int timeout = intParam(params, SpeechConstant.SPEECH_TIMEOUT, -1);
            final int frameLen = Math.max(1, rate / 100);
            final int chunk = Math.max(frameLen, rate / 10);

            AudioRecord record;
            try {
                int minBuf = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                record = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuf, chunk * 4));
                if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                    record.release();
                    throw new IllegalStateException("AudioRecord not initialized");
                }
                record.startRecording();
            } catch (Exception e) {
                Log.w(TAG, "recording failed", e);
                finish(null, new SpeechError(ERROR_AUDIO_RECORD, "录音失败"));
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onBeginOfSpeech();
                }
            });

            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            List<Double> frames = new ArrayList<>();
            short[] buf = new short[chunk];
            long total = 0;
            long lastVoicedEnd = 0;
            boolean speech = false;
            double frameSum = 0;
            int frameCount = 0;
            boolean failed = false;
            while (!stopRequested && !cancelled) {
                int n = record.read(buf, 0, buf.length);
                if (n < 0) {
                    failed = true;
                    break;
                }
                if (n == 0) {
                    Thread.yield();
                    continue;
                }
                final byte[] data = new byte[n * 2];
                double chunkSum = 0;
                for (int i = 0; i < n; i++) {
                    short s = buf[i];
                    data[2 * i] = (byte) (s & 0xff);
                    data[2 * i + 1] = (byte) ((s >> 8) & 0xff);
                    chunkSum += (double) s * s;
                    frameSum += (double) s * s;
                    frameCount++;
                    if (frameCount == frameLen) {
                        double rms = Math.sqrt(frameSum / frameCount);
                        frames.add(rms);
                        if (rms >= VOICED_RMS) {
                            speech = true;
                            lastVoicedEnd = total + i + 1;
                        }
                        frameSum = 0;
                        frameCount = 0;
                    }
                }
                pcm.write(data, 0, data.length);
                total += n;
                final int volume = (int) Math.min(30, Math.sqrt(chunkSum / n) * 30 / 8000);
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onVolumeChanged(volume, data);
                    }
                });
                // End detection is a plain RMS threshold rather than the SDK's voice detection.
                // With the defaults, the recording ends when no voiced 10 ms frame appears within
                // 5000 ms, or 1800 ms after the last voiced frame. The checks run once per 100 ms
                // read, so a stop can come up to one read late.
                long ms = total * 1000 / rate;
                if (!speech && ms >= vadBos) {
                    break;
                }
                if (speech && (total - lastVoicedEnd) * 1000 / rate >= vadEos) {
                    break;
                }
                if (timeout > 0 && ms >= timeout) {
                    break;
                }
            }
            try {
                record.stop();
            } catch (IllegalStateException ignored) {
            }
            record.release();
            if (cancelled) {
                return;
            }
            if (failed) {
                finish(null, new SpeechError(ERROR_AUDIO_RECORD, "录音失败"));
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onEndOfSpeech();
                }
            });
            writeAudio(pcm.toByteArray(), rate);
            finish(new EvaluatorResult(buildResult(frames)), null);
        }

        private void writeAudio(byte[] data, int rate) {
            String path = params.get("ise_audio_path");
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File file = new File(path);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            OutputStream out = null;
            try {
                out = new FileOutputStream(file);
                if ("wav".equalsIgnoreCase(params.get(SpeechConstant.AUDIO_FORMAT))) {
                    out.write(wavHeader(data.length, rate));
                }
                out.write(data);
            } catch (IOException e) {
                Log.w(TAG, "could not write " + path, e);
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        /**
         * Scores only the voicing and level of the recorded frames over a letter-count split of
         * the text; unlike the ISE service, nothing is compared with how the words should sound.
         */
        private String buildResult(List<Double> frames) {
            String category = params.containsKey("category") ? params.get("category") : "read_sentence";
            String lan = params.get(SpeechConstant.LANGUAGE);
            lan = (lan == null || lan.startsWith("en")) ? "en" : "cn";
            List<String> words = new ArrayList<>();
            StringBuilder content = new StringBuilder();
            for (String line : text.split("\n")) {
                line = line.trim();
                if (line.isEmpty() || (line.startsWith("[") && line.endsWith("]"))) {
                    continue;
                }
                if (content.length() > 0) {
                    content.append(' ');
                }
                content.append(line);
                if ("read_word".equals(category)) {
                    words.add(line);
                } else {
                    for (String token : line.split("\\s+")) {
                        String w = trimWord(token);
                        if (!w.isEmpty()) {
                            words.add(w);
                        }
                    }
                }
            }

            int n = frames.size();
            int first = -1;
            int last = -1;
            for (int i = 0; i < n; i++) {
                if (frames.get(i) >= VOICED_RMS) {
                    if (first < 0) {
                        first = i;
                    }
                    last = i;
                }
            }
            boolean noSpeech = first < 0;

            // words share the voiced span by their letter counts
            int letters = 0;
            int[] weight = new int[words.size()];
            for (int k = 0; k < words.size(); k++) {
                weight[k] = Math.max(1, letterCount(words.get(k)));
                letters += weight[k];
            }
            int spanBeg = noSpeech ? 0 : first;
            int spanEnd = noSpeech ? 0 : last + 1;
            int[] beg = new int[words.size()];
            int[] end = new int[words.size()];
            double[] score = new double[words.size()];
            boolean[] omitted = new boolean[words.size()];
            int acc = 0;
            double scoreSum = 0;
            int present = 0;
            for (int k = 0; k < words.size(); k++) {
                // Example: voiced frames 10 to 39 and the words "hi" (2 letters) and "there" (5)
                // give letters 7, so "hi" takes frames 10 to 18 (10 + 30*2/7) and "there" 18 to
                // 40; the service instead aligns each word with the speech.
                beg[k] = spanBeg + (int) ((long) (spanEnd - spanBeg) * acc / letters);
                acc += weight[k];
                end[k] = spanBeg + (int) ((long) (spanEnd - spanBeg) * acc / letters);
                score[k] = segmentScore(frames, beg[k], end[k]);
                omitted[k] = voicedFraction(frames, beg[k], end[k]) < 0.2;
                if (!omitted[k]) {
                    present++;
                }
                scoreSum += score[k];
            }
            double accuracy = words.isEmpty() ? 0 : scoreSum / words.size();
            double fluency = noSpeech ? 0 : 5 * voicedFraction(frames, spanBeg, spanEnd);
            double integrity = words.isEmpty() ? 0 : 5.0 * present / words.size();
            // The total is a fixed 0.6/0.2/0.2 mix of accuracy, fluency and integrity rather than
            // the service's scoring, and is 0 when no frame is voiced.
            double totalScore = noSpeech ? 0 : 0.6 * accuracy + 0.2 * fluency + 0.2 * integrity;

            StringBuilder x = new StringBuilder();
            x.append("<?xml version=\"1.0\" ?>\n<xml_result>\n");
            x.append("  <").append(category).append(" lan=\"").append(lan).append("\" type=\"study\" version=\"7,0,0,1024\">\n");
            x.append("    <rec_paper>\n");
            x.append("      <read_chapter accuracy_score=\"").append(fmt(accuracy))
                    .append("\" beg_pos=\"0\" content=\"").append(escape(content.toString()))
                    .append("\" end_pos=\"").append(n)
                    .append("\" except_info=\"").append(noSpeech ? EXCEPT_NO_SPEECH : "0")
                    .append("\" fluency_score=\"").append(fmt(fluency))
                    .append("\" integrity_score=\"").append(fmt(integrity))
                    .append("\" is_rejected=\"").append(noSpeech)
                    .append("\" reject_type=\"0\" standard_score=\"").append(fmt(accuracy))
                    .append("\" time_len=\"").append(n)
                    .append("\" total_score=\"").append(fmt(totalScore))
                    .append("\" word_count=\"").append(words.size()).append("\">\n");
            x.append("        <sentence beg_pos=\"").append(spanBeg).append("\" content=\"").append(escape(content.toString()))
                    .append("\" end_pos=\"").append(spanEnd).append("\" index=\"0\" total_score=\"").append(fmt(totalScore))
                    .append("\" word_count=\"").append(words.size()).append("\">\n");
            for (int k = 0; k < words.size(); k++) {
                String w = words.get(k);
                // Only 0 and 16 are ever produced: a word gets 16 when under a fifth of its frames
                // are voiced, and the service's other dp_message values never appear.
                String dp = omitted[k] ? "16" : "0";
                x.append("          <word beg_pos=\"").append(beg[k]).append("\" content=\"").append(escape(w))
                        .append("\" dp_message=\"").append(dp).append("\" end_pos=\"").append(end[k])
                        .append("\" global_index=\"").append(k).append("\" index=\"").append(k)
                        .append("\" property=\"0\" total_score=\"").append(fmt(score[k])).append("\">\n");
                x.append("            <syll beg_pos=\"").append(beg[k]).append("\" content=\"").append(escape(w))
                        .append("\" end_pos=\"").append(end[k]).append("\" serr_msg=\"0\" syll_accent=\"0\" syll_score=\"")
                        .append(fmt(score[k])).append("\">\n");
                // One syll and one phone per word, both holding the whole word (the phone
                // lowercased) and the word's score, where the service splits words into real
                // syllables and phonemes.
                x.append("              <phone beg_pos=\"").append(beg[k]).append("\" content=\"")
                        .append(escape(w.toLowerCase(Locale.US))).append("\" dp_message=\"").append(dp)
                        .append("\" end_pos=\"").append(end[k]).append("\"/>\n");
                x.append("            </syll>\n");
                x.append("          </word>\n");
            }
            x.append("        </sentence>\n");
            x.append("      </read_chapter>\n");
            x.append("    </rec_paper>\n");
            x.append("  </").append(category).append(">\n");
            x.append("</xml_result>");
            return x.toString();
        }
    }

    /** 0-5: mostly how much of the segment is voiced, partly how loud the voiced part is. */
    private static double segmentScore(List<Double> frames, int beg, int end) {
        int voiced = 0;
        double level = 0;
        for (int i = beg; i < end; i++) {
            double rms = frames.get(i);
            if (rms >= VOICED_RMS) {
                voiced++;
                level += rms;
            }
        }
        if (voiced == 0) {
            return 0;
        }
        double fraction = (double) voiced / (end - beg);
        double loudness = Math.min(1, level / voiced / FULL_RMS);
        return 5 * (0.7 * fraction + 0.3 * loudness);
    }

    private static double voicedFraction(List<Double> frames, int beg, int end) {
        if (end <= beg) {
            return 0;
        }
        int voiced = 0;
        for (int i = beg; i < end; i++) {
            if (frames.get(i) >= VOICED_RMS) {
                voiced++;
            }
        }
        return (double) voiced / (end - beg);
    }

    private static String trimWord(String token) {
        int b = 0;
        int e = token.length();
        while (b < e && !Character.isLetterOrDigit(token.charAt(b))) {
            b++;
        }
        while (e > b && !Character.isLetterOrDigit(token.charAt(e - 1))) {
            e--;
        }
        return token.substring(b, e);
    }

    private static int letterCount(String w) {
        int c = 0;
        for (int i = 0; i < w.length(); i++) {
            if (Character.isLetterOrDigit(w.charAt(i))) {
                c++;
            }
        }
        return c;
    }

    private static String fmt(double v) {
        return String.format(Locale.US, "%.6f", v);
    }

    private static String escape(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': b.append("&amp;"); break;
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '"': b.append("&quot;"); break;
                case '\'': b.append("&apos;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }

    private static byte[] wavHeader(int dataLen, int rate) {
        int byteRate = rate * 2;
        byte[] h = new byte[44];
        putAscii(h, 0, "RIFF");
        putInt(h, 4, 36 + dataLen);
        putAscii(h, 8, "WAVE");
        putAscii(h, 12, "fmt ");
        putInt(h, 16, 16);
        putShort(h, 20, 1);      // PCM
        putShort(h, 22, 1);      // mono
        putInt(h, 24, rate);
        putInt(h, 28, byteRate);
        putShort(h, 32, 2);      // block align
        putShort(h, 34, 16);     // bits per sample
        putAscii(h, 36, "data");
        putInt(h, 40, dataLen);
        return h;
    }

    private static void putAscii(byte[] b, int off, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[off + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
        b[off + 2] = (byte) (v >> 16);
        b[off + 3] = (byte) (v >> 24);
    }

    private static void putShort(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
    }
}
