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
sys.exit(subprocess.run(cmd).returncode)
