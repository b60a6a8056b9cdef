// Stand-in for stkent Amplify (not served here): the environment a feedback collector is told about.
package com.github.stkent.amplify;

public interface IEnvironment {
}
