package com.welvano.Utils;

/**
 * 描述：自定义的消息类型
 */
public interface CustomAttachmentType {

	/**
	 * 猜拳
	 */
	int Guess = 1;


	/**
	 * 阅后即焚
	 */
	int SnapChat = 2;

	/**
	 * 贴图
	 */
	int Sticker = 3;

	/**
	 * 白板
	 */
	int RTS = 4;

	/**
	 * 普通红包
	 */
	int RedPacket = 5;

	/**
	 * 已打开的普通红包
	 */
	int OpenedRedPacket = 6;


}
