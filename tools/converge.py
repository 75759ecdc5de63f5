#!/usr/bin/env python3
"""Brings the exclude list to a state that compiles: builds, and adds each file the compilers reject
to app/exclude.txt, until the build passes. Usage (from the root): python3 tools/converge.py [rounds]"""
import re, subprocess, sys
EX = 'app/exclude.txt'
rounds = int(sys.argv[1]) if len(sys.argv) > 1 else 12
# Files that compile at the last commit are never excluded: an error in one of them is a root to mend by hand.
head = subprocess.run(['git', 'show', 'HEAD:' + EX], capture_output=True, text=True).stdout.split('\n')
import os
src = 'src/main/java/'
protected = {f for f in (os.path.relpath(os.path.join(d, n), src) for d, _, ns in os.walk(src) for n in ns)} - set(head)
for i in range(rounds):
    p = subprocess.run(['mvn', '-B', '-o', 'compile', '-pl', 'app', '-am'], capture_output=True, text=True)
    log = p.stdout + p.stderr
    open(f'app/target/converge-{i}.log', 'w').write(log)
    bad = set(re.findall(r'target/src/([^:\s]+\.(?:kt|java))[:\[]', '\n'.join(l for l in log.splitlines() if l.startswith('[ERROR]'))))
    print(f'round {i}: rc={p.returncode}, {len(bad)} files with errors', flush=True)
    stuck = sorted(bad & protected)
    if stuck:
        print('  compiled at HEAD, now failing (mend these):', *stuck, sep='\n    ', flush=True)
    bad -= protected
    if p.returncode == 0 or not bad:
        break
    lines = set(open(EX).read().split('\n')) - {''}
    open(EX, 'w').write('\n'.join(sorted(lines | bad)) + '\n')
