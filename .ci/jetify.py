#!/usr/bin/env python3
"""Points unpacked library classes built against the support library's ViewPager at AndroidX's, as a
jetified Android build does: each old class name in their constant pools becomes its AndroidX name.
Arguments: the .class files, rewritten in place."""
import struct
import sys

NAMES = {b"android/support/v4/view/ViewPager": b"androidx/viewpager/widget/ViewPager",
         b"android/support/v4/view/PagerAdapter": b"androidx/viewpager/widget/PagerAdapter"}
# bytes after the tag of each constant that is not text (Utf8, tag 1)
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

for path in sys.argv[1:]:
    data = open(path, "rb").read()
    count = struct.unpack(">H", data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            size = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + size]
            for old, new in NAMES.items():
                text = text.replace(old, new)
            out.append(b"\x01" + struct.pack(">H", len(text)) + text)
            i += 3 + size
        else:
            out.append(data[i:i + 1 + SIZES[tag]])
            i += 1 + SIZES[tag]
        n += 2 if tag in (5, 6) else 1
    open(path, "wb").write(b"".join(out) + data[i:])
