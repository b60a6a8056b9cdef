#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied: their classes (classes.jar and libs/*.jar) into a module's
target/classes, and their res/, R.txt and AndroidManifest.xml into one folder each, with the res
rewritten for Debian's aapt (v1, Android 10's framework).

usage: unpack-aars.py <dir of .aar files> <out dir, one folder an AAR> <classes dir>
"""
import io, os, re, shutil, sys, zipfile

aars, out, classes = sys.argv[1:4]
os.makedirs(out, exist_ok=True)
os.makedirs(classes, exist_ok=True)


def unjar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith('/') or name.startswith('META-INF/') and not name.endswith('.kotlin_module'):
                continue
            dest = os.path.join(classes, name)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, 'wb') as f:
                f.write(jar.read(name))


def api_level(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def rewrite_values(text, macros):
    text = re.sub(r'<id name=("[^"]+")\s*/>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<id name=("[^"]+")\s*>\s*</id>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<dimen name=("[^"]+")>([-\d.]+%)</dimen>', r'<item type="dimen" name=\1 format="fraction">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)

    def styleable(m):
        seen, lines = set(), []
        for line in re.findall(r'<attr\b[^>]*/>|<attr\b[^>]*>.*?</attr>|[^<]+', m.group(2), re.S):
            a = re.match(r'<attr\b[^>]*?\bname="([^"]+)"', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
                if a.group(1).startswith('android:'):
                    line = re.sub(r'\s+format="[^"]*"', '', line)
            lines.append(line)
        return m.group(1) + ''.join(lines) + m.group(3)
    return re.sub(r'(<declare-styleable[^>]*[^/]>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)


def fix_res(res):
    macros = {}
    for folder in os.listdir(res):
        if folder.startswith('values'):
            for f in os.listdir(os.path.join(res, folder)):
                t = open(os.path.join(res, folder, f), encoding='utf-8').read()
                macros.update(dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t)))
    for folder in os.listdir(res):
        path = os.path.join(res, folder)
        if api_level(folder) >= 30:
            shutil.rmtree(path)
            continue
        for f in os.listdir(path):
            p = os.path.join(path, f)
            if not f.endswith('.xml'):
                continue
            t = open(p, encoding='utf-8').read()
            n = t
            if folder.startswith('values'):
                n = rewrite_values(n, macros)
            else:
                n = re.sub(r'\s+android:lStar="[^"]*"', '', n)
                for name, value in macros.items():
                    n = n.replace('@macro/' + name, value)
                if folder.startswith('layout'):
                    n = n.replace('"@id/', '"@+id/')
            if n != t:
                open(p, 'w', encoding='utf-8').write(n)


present = {a[:-4] for a in os.listdir(aars) if a.endswith('.aar')}
for name in os.listdir(out):
    if name not in present and not name.startswith('_'):
        shutil.rmtree(os.path.join(out, name))   # an AAR that the list no longer has
for aar in sorted(os.listdir(aars)):
    if not aar.endswith('.aar'):
        continue
    src = os.path.join(aars, aar)
    dest = os.path.join(out, aar[:-4])
    stamp = os.path.join(dest, '.unpacked')
    size = str(os.path.getsize(src))
    if os.path.exists(stamp) and open(stamp).read() == size:
        continue
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    with zipfile.ZipFile(src) as z:
        for name in z.namelist():
            if name == 'classes.jar' or name.startswith('libs/') and name.endswith('.jar'):
                unjar(z.read(name))
            elif name.startswith('res/') or name in ('R.txt', 'AndroidManifest.xml'):
                if not name.endswith('/'):
                    z.extract(name, dest)
    if os.path.isdir(os.path.join(dest, 'res')):
        fix_res(os.path.join(dest, 'res'))
    open(stamp, 'w').write(size)

# aapt2 lets a declare-styleable name an attr that no file defines; aapt v1 doesn't: define each
# such attr once, in a res folder of its own.
defined, used = set(), set()
for name in os.listdir(out):
    values = os.path.join(out, name, 'res', 'values')
    if name.startswith('_') or not os.path.isdir(values):
        continue
    for f in os.listdir(values):
        t = re.sub(r'<!--.*?-->', '', open(os.path.join(values, f), encoding='utf-8').read(), flags=re.S)
        defined.update(re.findall(r'<attr\b[^>]*?\bname="([^":]+)"[^>]*?\bformat=', t))
        defined.update(re.findall(r'<attr\b[^>]*?\bformat="[^"]*"[^>]*?\bname="([^":]+)"', t))
        defined.update(re.findall(r'<attr\b[^>]*?\bname="([^":]+)"[^>/]*>\s*<(?:enum|flag)\b', t))
        for body in re.findall(r'<declare-styleable[^>]*[^/]>(.*?)</declare-styleable>', t, re.S):
            used.update(re.findall(r'<attr\b[^>]*?\bname="([^":]+)"', body))
undefined = sorted(used - defined)
values = os.path.join(out, '_undefined-attrs', 'res', 'values')
os.makedirs(values, exist_ok=True)
with open(os.path.join(values, 'attrs.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for a in undefined:
        f.write(f'    <attr name="{a}" format="reference|string|color|dimension|boolean|integer|float|fraction"/>\n')
    f.write('</resources>\n')
