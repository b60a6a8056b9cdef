// Stand-in for stkent Amplify (not served here): the app a feedback collector is told about.
package com.github.stkent.amplify;

public interface IApp {
}
