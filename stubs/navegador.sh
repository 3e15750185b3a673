#!/bin/sh
# Stand-in browser for tests and tries: xdg-open runs it through $BROWSER. It fetches the URL it is
# given and appends that URL to the file named by NAVEGADOR_REGISTRO, so a run can see what was opened.
curl -s -o /dev/null "$1"
if [ -n "$NAVEGADOR_REGISTRO" ]; then
  echo "$1" >> "$NAVEGADOR_REGISTRO"
fi
