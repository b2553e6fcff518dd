#!/usr/bin/env python3
"""Print a public.xml that pins every resource a res/ folder defines to the id the committed R.java files give it.
usage: gen-public.py RES_DIR R1.java [R2.java ...] > RES_DIR/values/public.xml
Only these types are pinned: no code reads R.anim, R.attr or R.styleable, and aapt (v1) numbers attr itself.
Fails when two R files give one resource different ids, or when a pinned id is only an @+id in a layout:
aapt (v1) applies public.xml before it reads layouts, so such an id needs an <item type="id"> in values/."""
import os, re, sys
import xml.etree.ElementTree as ET

PINNED = ('color', 'dimen', 'drawable', 'id', 'layout', 'mipmap', 'string', 'style', 'xml')
res_dir, rfiles = sys.argv[1], sys.argv[2:]

ids = {}  # (type, R field name) -> id
for f in rfiles:
    t = None
    for line in open(f):
        m = re.search(r'static final class (\w+)', line)
        if m:
            t = m.group(1)
        m = re.search(r'static final int (\w+) = (\d+);', line)
        if m and t in PINNED:
            key, v = (t, m.group(1)), int(m.group(2))
            if ids.setdefault(key, v) != v:
                sys.exit(f'gen-public: {key} has id 0x{ids[key]:08x} and 0x{v:08x} in {" and ".join(rfiles)}')

defined, layout_ids = set(), set()
for d in sorted(os.listdir(res_dir)):
    rtype = d.split('-')[0]
    for fn in sorted(os.listdir(os.path.join(res_dir, d))):
        path = os.path.join(res_dir, d, fn)
        if rtype == 'values':
            if fn == 'public.xml':
                continue
            for e in ET.parse(path).getroot():
                t = e.get('type') if e.tag == 'item' else e.tag
                defined.add((t, e.get('name')))
        else:
            defined.add((rtype, fn.split('.')[0]))
            if fn.endswith('.xml'):
                layout_ids.update(re.findall(r'"@\+id/(\w+)"', open(path, encoding='utf-8').read()))

missing = sorted(n for n in layout_ids if ('id', n) in ids and ('id', n) not in defined)
if missing:
    sys.exit('gen-public: declare these ids in values/ids.xml: ' + ' '.join(missing))

out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for t, n in sorted(defined):
    # an R field name has '_' where a resource name may have '.', e.g. style Theme.Spiritual_Painting_AI
    v = ids.get((t, n.replace('.', '_'))) if t in PINNED else None
    if v is not None:
        out.append(f'    <public type="{t}" name="{n}" id="0x{v:08x}" />')
out.append('</resources>')
print('\n'.join(out))
