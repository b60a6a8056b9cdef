#!/usr/bin/env python3
"""Compiles the manifest and res with Debian's aapt (v1): R.java for the app and for each library
package that has resources, and the resource apk that Robolectric loads.

usage: aapt.py <AndroidManifest.xml> <app res> <dir of unpacked AARs> <gen dir> <out .ap_>
"""
import os, re, subprocess, sys

manifest, res, aars, gen, out = sys.argv[1:6]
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
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
       '-S', res] + [a for lib in libs for a in ('-S', lib)] + [
       '-I', framework, '-J', gen, '-F', out, '--extra-packages', ':'.join(packages)]
rc = subprocess.run(cmd).returncode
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
sys.exit(rc)
