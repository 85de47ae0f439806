#!/usr/bin/env python3
"""Rewrites an unpacked AAR's res/ (built for aapt2) into what Debian's aapt (v1) reads.
- <id name="x"/> becomes <item type="id" name="x"/>
- <attr name="android:lStar"/> (API 31; aapt's framework-res.apk is API 29) is dropped
- a dimen given as a fraction is written as an item of format fraction
- android: attributes re-declared with a format inside a styleable lose the format
- <macro name="m">v</macro> definitions are dropped and every @macro/m is replaced by v
- folders for API 30 and later are dropped; outside values, @id/x becomes @+id/x (aapt v1 wants ids declared)
Usage: aar-res-v1.py RES_DIR"""
import os, re, shutil, sys

res = sys.argv[1]
for d in os.listdir(res):
    v = re.search(r'-v(\d+)', d)
    if v and int(v.group(1)) >= 30:
        shutil.rmtree(os.path.join(res, d))
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
texts = {f: open(f, encoding='utf-8').read() for f in files}
macro = re.compile(r'<macro name="([^"]+)"\s*>(.*?)</macro>', re.S)
macros = {}
for t in texts.values():
    macros.update((m.group(1), m.group(2).strip()) for m in macro.finditer(t))
for f, t in texts.items():
    n = t
    if os.path.basename(os.path.dirname(f)).startswith('values'):
        n = macro.sub('', n)
        n = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', n)
        n = re.sub(r'<attr name="android:lStar"\s*/>', '', n)
        n = re.sub(r'<dimen name="([^"]*)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', n)
        n = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', n)
    else:
        n = n.replace('"@id/', '"@+id/')
    for _ in range(3):  # a macro may name another
        n = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), n)
    if n != t:
        open(f, 'w', encoding='utf-8').write(n)
