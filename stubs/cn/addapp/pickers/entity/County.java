// Stand-in for the cn.addapp pickers library: a county.
package cn.addapp.pickers.entity;

public class County extends Area {
}
