// Stand-in for stkent Amplify (not served here): where Amplify writes its log lines.
package com.github.stkent.amplify.logging;

public interface ILogger {
    void d(String message);

    void e(String message);
}
