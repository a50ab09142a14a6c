#!/usr/bin/env python3
"""Writes the build list into pom.xml: the Kotlin files and folders that compile (kotlin-maven-plugin
sourceDirs) and the Java files (maven-compiler-plugin includes). A folder is listed whole when every
.kt and .java file below it is in the list. Developer tool; the build does not run it.
Usage: python3 build/buildlist.py LIST   (LIST: paths under src/main/java, one a line)"""
import os, re, sys

ROOT = 'src/main/java'
files = {l.strip() for l in open(sys.argv[1]) if l.strip()}
def sources(d):
    for base, _, names in os.walk(d):
        for n in names:
            if n.endswith(('.kt', '.java')): yield os.path.join(base, n)
def whole(d):
    return all(f in files for f in sources(d))
entries = []
def walk(d):
    for n in sorted(os.listdir(d)):
        p = os.path.join(d, n)
        if os.path.isdir(p):
            if not any(True for _ in sources(p)): continue
            if whole(p): entries.append(p)
            elif any(f.startswith(p + '/') for f in files): walk(p)
        elif p in files: entries.append(p)
walk(ROOT)
kt = ''.join(f'                <sourceDir>${{project.basedir}}/{e}</sourceDir>\n' for e in entries)
java = ''.join(f'              <include>{f.split("/", 1)[1] if f.startswith("stubs/") else f[len(ROOT) + 1:]}</include>\n' for f in sorted(files) if f.endswith('.java'))
pom = open('pom.xml').read()
pom = re.sub(r'(<!-- BEGIN build list -->\n).*?([ \t]*<!-- END build list -->)', lambda m: m.group(1) + kt + m.group(2), pom, flags=re.S)
pom = re.sub(r'(<!-- BEGIN java list -->\n).*?([ \t]*<!-- END java list -->)', lambda m: m.group(1) + java + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(f'{len(entries)} entries, {len(files)} files')
