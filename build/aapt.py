#!/usr/bin/env python3
"""Compiles the manifest, res and assets (src/main/assets, beside res) with Debian's aapt (v1):
R.java for the app and for each library package that has resources, and the resource apk that
Robolectric loads.

usage: aapt.py <AndroidManifest.xml> <app res> <dir of unpacked AARs> <gen dir> <out .ap_>
"""
import os, re, shutil, subprocess, sys

manifest, res, aars, gen, out = sys.argv[1:6]
assets = os.path.join(os.path.dirname(os.path.abspath(res)), 'assets')
framework = '/usr/share/android-framework-res/framework-res.apk'
libs, packages = [], []
for name in sorted(os.listdir(aars)):
    d = os.path.join(aars, name)
    if os.path.isdir(os.path.join(d, 'res')):
        libs.append(os.path.join(d, 'res'))
    rtxt = os.path.join(d, 'R.txt')
    if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
        m = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read())
        if m and m.group(1) not in packages:
            packages.append(m.group(1))
os.makedirs(gen, exist_ok=True)
# aapt v1 knows no res/navigation: the graphs are compiled as xml resources (NavInflater reads
# any XML resource) from a copy of res where @navigation/ reads @xml/, and R.navigation names them.
graphs = sorted(f[:-4] for f in os.listdir(os.path.join(res, 'navigation')) if f.endswith('.xml')) \
    if os.path.isdir(os.path.join(res, 'navigation')) else []
if graphs:
    staged = out + '.res'
    shutil.rmtree(staged, ignore_errors=True)
    shutil.copytree(res, staged)
    os.makedirs(os.path.join(staged, 'xml'), exist_ok=True)
    for g in graphs:
        os.rename(os.path.join(staged, 'navigation', g + '.xml'), os.path.join(staged, 'xml', g + '.xml'))
    os.rmdir(os.path.join(staged, 'navigation'))
    for folder in os.listdir(staged):
        for f in os.listdir(os.path.join(staged, folder)):
            path = os.path.join(staged, folder, f)
            if f.endswith('.xml'):
                text = open(path, encoding='utf-8').read()
                if '@navigation/' in text:
                    open(path, 'w', encoding='utf-8').write(text.replace('@navigation/', '@xml/'))
    res = staged
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
       '-S', res] + [a for lib in libs for a in ('-S', lib)] + [
       '-I', framework, '-J', gen, '-F', out, '--extra-packages', ':'.join(packages)] + (
       ['-A', assets] if os.path.isdir(assets) else [])
code = subprocess.run(cmd).returncode
if code == 0 and graphs:
    rjava = os.path.join(gen, *re.search(r'package="([^"]+)"', open(manifest).read()).group(1).split('.'), 'R.java')
    text = open(rjava).read()
    xml = re.search(r'public static final class xml \{(.*?)\n    \}', text, re.S).group(1)
    ids = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);', xml))
    nav = '    public static final class navigation {\n' + ''.join(
        '        public static final int %s=%s;\n' % (g, ids[g]) for g in graphs) + '    }\n'
    open(rjava, 'w').write(text[:text.rindex('}')] + nav + '}\n')
# The AARs' android:lStar attrs were dropped for this Android 10 framework, but androidx.core's
# compiled ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar: put the
# attr (0x0101063a from API 31) back into that styleable of every generated R.java.
LSTAR = 0x0101063a
for d, _, files in os.walk(gen):
    for name in files:
        if name != 'R.java':
            continue
        path = os.path.join(d, name)
        text = open(path).read()
        m = re.search(r'(int\[\] ColorStateListItem = \{)([^}]*)(\})', text)
        if not m or 'ColorStateListItem_android_lStar' in text:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        at = sum(1 for i in ids if i < LSTAR)
        ids.insert(at, LSTAR)
        text = text[:m.start(2)] + ' ' + ', '.join('0x%08x' % i for i in ids) + ' ' + text[m.end(2):]
        text = re.sub(r'(int ColorStateListItem_\w+ = )(\d+);',
                      lambda k: k.group(1) + str(int(k.group(2)) + (int(k.group(2)) >= at)) + ';', text)
        text = text.replace('public static final int[] ColorStateListItem = {',
                            'public static final int ColorStateListItem_android_lStar = %d;\n'
                            '        public static final int[] ColorStateListItem = {' % at, 1)
        open(path, 'w').write(text)
sys.exit(code)
