#!/usr/bin/env python3
"""Makes the stand-in server's placeholder media in media/ (run from this folder).
Plain one-colour PNGs, short WAV tones, a minimal Lottie JSON and a placeholder APK (a zip);
the 1-second MP4 clips need ffmpeg (apt-get install ffmpeg)."""
import json, math, os, struct, subprocess, wave, zipfile, zlib

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "media")
os.makedirs(OUT, exist_ok=True)


def png(name, rgb, w=64, h=64):
    raw = b"".join(b"\x00" + bytes(rgb) * w for _ in range(h))
    def chunk(t, d):
        return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    data = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0)) \
        + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b"")
    open(os.path.join(OUT, name), "wb").write(data)


def tone(name, freq, secs=0.4, rate=8000):
    with wave.open(os.path.join(OUT, name), "wb") as w:
        w.setnchannels(1); w.setsampwidth(1); w.setframerate(rate)
        w.writeframes(bytes(int(128 + 60 * math.sin(2 * math.pi * freq * i / rate)) for i in range(int(secs * rate))))


for n, c in [("cover_1.png", (255, 183, 77)), ("cover_2.png", (129, 199, 132)), ("cover_3.png", (100, 181, 246)),
             ("sub_cover.png", (240, 98, 146)), ("pic_a.png", (255, 87, 34)), ("pic_b.png", (3, 169, 244)),
             ("pic_c.png", (139, 195, 74)), ("scene.png", (129, 212, 250))]:
    png(n, c)
for n, f in [("word_a.wav", 440), ("word_b.wav", 523), ("word_c.wav", 659), ("sentence.wav", 392), ("prompt.wav", 330)]:
    tone(n, f)
json.dump({"v": "5.1.1", "fr": 25, "ip": 0, "op": 25, "w": 64, "h": 64, "nm": "bg", "ddd": 0, "assets": [],
           "layers": [{"ddd": 0, "ind": 1, "ty": 1, "nm": "bg", "sr": 1, "ks": {"o": {"a": 0, "k": 100},
                       "r": {"a": 0, "k": 0}, "p": {"a": 0, "k": [32, 32, 0]}, "a": {"a": 0, "k": [32, 32, 0]},
                       "s": {"a": 0, "k": [100, 100, 100]}}, "ao": 0, "sw": 64, "sh": 64, "sc": "#ffcc80",
                       "ip": 0, "op": 25, "st": 0, "bm": 0}]},
          open(os.path.join(OUT, "home_bg.json"), "w"))
with zipfile.ZipFile(os.path.join(OUT, "highfive-update.apk"), "w") as z:
    z.writestr("README.txt", "Placeholder update package served by the stand-in server.\n")
for n, c in [("story.mp4", "orange"), ("activity.mp4", "skyblue")]:
    subprocess.run(["ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=%s:s=64x64:d=1:r=10" % c,
                    "-c:v", "libx264", "-pix_fmt", "yuv420p", "-movflags", "+faststart", os.path.join(OUT, n)],
                   check=True)
