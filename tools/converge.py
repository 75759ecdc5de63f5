#!/usr/bin/env python3
"""Brings the exclude list to a state that compiles: builds, and adds each file the compilers reject
to app/exclude.txt, until the build passes. Usage (from the root): python3 tools/converge.py [rounds]"""
import re, subprocess, sys
EX = 'app/exclude.txt'
rounds = int(sys.argv[1]) if len(sys.argv) > 1 else 12
for i in range(rounds):
    p = subprocess.run(['mvn', '-B', '-o', 'compile', '-pl', 'app', '-am'], capture_output=True, text=True)
    log = p.stdout + p.stderr
    open(f'app/target/converge-{i}.log', 'w').write(log)
    bad = set(re.findall(r'target/src/([^:\s]+\.(?:kt|java))[:\[]', '\n'.join(l for l in log.splitlines() if l.startswith('[ERROR]'))))
    print(f'round {i}: rc={p.returncode}, {len(bad)} files with errors', flush=True)
    if p.returncode == 0 or not bad:
        break
    lines = set(open(EX).read().split('\n')) - {''}
    open(EX, 'w').write('\n'.join(sorted(lines | bad)) + '\n')
