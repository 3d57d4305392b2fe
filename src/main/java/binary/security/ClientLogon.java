package binary.security;

import binary.DBConnect.IPInfo;
import binary.exceptions.BinLabException;
import binary.security.utils.SecurityUtilities;
import binary.updatermessages.SignedDataLogon;

import hal.math.Bignum;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;

/**
* This class performs the client side of the authentication process with the
* Authentication Server, connecting by socket or, failing that, by HTTP to the
* authentication servlet.
* <P>
* There are two public methods that perform different authentication functions:
* <OL>
* <LI><B>performLogon</B> - The client logs on with a user name and password.
* <LI><B>prepareToAddNewMember</B> - The client is requesting an ID before actually setting up a new
*	network member server.
* </OL>
*/

public class ClientLogon
{
	private static final String AUTH_SERVLET_NAME = "/servlet/AuthenticateServlet";

	// the only classes that the server's replies may hold
	private static final ObjectInputFilter REPLY_FILTER = ObjectInputFilter.Config.createFilter(
		"binary.updatermessages.SignedDataLogon;binary.security.InitiateLogonResponseMsg;" +
		"binary.security.NewMemberResponseMsg;binary.security.PasswordLogonResponseMsg;" +
		"hal.math.Bignum;java.math.BigInteger;java.lang.Number;!*");

	private String serverAddress;
	private int port;

	private int authID;
	private int memberID;

	private boolean connectByHttp;
	private boolean connectBySocket;

	private int keyTemp;

/**
* Constructs a logon helper for the given Authentication Server.
*
* @param serverAddress Address of the Authentication Server being contacted.
* @param port Port to be used when communicating with the Authentication Server.
*/
public ClientLogon(String serverAddress, int port)
{
	try
	{
		this.port = port;
		this.serverAddress = serverAddress;
		} // end try
	
	catch(Exception e)
	{
		e.printStackTrace();
		} // end catch
	} // end ClientLogon constructor

/**
* This method exchanges an initiate logon message with the Authentication Server and
* builds a DES key whose first byte comes from the server's reply.
*
* @return 8-byte array representing a DES key.
*
* @exception BinLabException with the status code of the exception.
*/
private byte[] generateDESKey()
	throws BinLabException
	{
	String clientName = null;
	byte[] desKey;

	Socket authSocket = null;
	ObjectInputStream in = null;
	ObjectOutputStream out = null;
	
	String urlStr = null;
	HttpURLConnection servletConnection = null;
	
	connectByHttp = connectBySocket = false;
	
	try
		{
		try
			{
			authSocket = new Socket(serverAddress, port);
			out = new ObjectOutputStream(authSocket.getOutputStream());
			in = new ObjectInputStream(authSocket.getInputStream());
			clientName = authSocket.getLocalAddress().getHostAddress();
			System.out.println("Client IP address is " + clientName);
			connectBySocket = true;
			} // end try
		
		catch(Exception e)
			{
			System.err.println(
				"ClientLogon.generateDESKey:  Error connecting socket to the " +
				"Authentication Server at " + serverAddress + ":" + port +
				".  Try HTTP.");
			} // end catch 1
		
		if (!connectBySocket)
			{
			try
				{
				// open an http connection and attempt to connect to servlet.
				urlStr = "http://" + serverAddress + AUTH_SERVLET_NAME;
				System.err.println(
					"ClientLogon.generateDESKey:  Connect to servlet at " + urlStr);
					
				URL targetURL = new URL(urlStr);
				servletConnection = (HttpURLConnection) targetURL.openConnection();
				servletConnection.setDoOutput(true);
				servletConnection.setDoInput(true);
				servletConnection.setRequestMethod("POST");
				HttpURLConnection.setFollowRedirects(false);
				
				out = new ObjectOutputStream(servletConnection.getOutputStream());
				connectByHttp = true;
				} // end try
			
			catch(MalformedURLException e)
				{
				System.err.println(
					"ClientLogon.generateDESKey:  Bad URL trying to " +
					"use HTTP connection to: " + urlStr);
				e.printStackTrace();
				} // end catch 2
			
			catch(Exception e)
				{
				System.err.println(
					"ClientLogon.generateDESKey:  Exception trying " +
					"to make an HTTP connection to: " + urlStr);
				e.printStackTrace();
				} // end catch 3
			} // end if (attempt connection with HTTP)
		
		if (!connectBySocket && !connectByHttp)
			throw new BinLabException(
				"Unable to make a connection to the Authentication Server",
				1257);

		////////////////////////////////////////////////////
		// Send the initial logon request
		////////////////////////////////////////////////////
		sendInitiateLogonMsg(clientName, new Bignum(0), out);

		////////////////////////////////////////////////////////
		// Read the response from the Auth Server
		////////////////////////////////////////////////////////
		if (connectByHttp)
			in = new ObjectInputStream(servletConnection.getInputStream());

		SignedDataLogon signData;
		in.setObjectInputFilter(REPLY_FILTER);
		signData = (SignedDataLogon) in.readObject();

		int status = processData(signData);
		if (status != 0)
			throw new BinLabException("ClientLogon.generateDESKey:  Initiate logon failed.", status);
		
		desKey = new byte[8];
		desKey[0] = (byte) keyTemp;
		
		for(int i=1; i<8; i++)
			desKey[i] = 0;
		
		} // end try - main
	
	catch(BinLabException ble)
		{
		throw ble;
		} // end catch 4
	
	catch(Exception e)
		{
		e.printStackTrace();
		throw new BinLabException(
			e.getMessage(),
			1217);
		} // end catch 5
	
	finally
		{
		try
			{
			if (out != null)
				out.close();

			if (in != null)
				in.close();

			if (authSocket != null)
				authSocket.close();
				
			if (servletConnection != null)
				servletConnection.disconnect();
				
			} // end try - clean up
		
		catch(Exception e)
			{
			System.err.println(
				"ClientLogon.generateDESKey:  Exception during clean up.");
			e.printStackTrace();
			} // end catch 6
		} // end finally
	
	return desKey;
	} // end generateDESKey

/**
* This public access method returns the member ID received from the server.
*
* @return The member ID set by the last logon or new member request.
*/
public int getMemberID()
	{return memberID;}

/**
* This method tries to logon an existing client with a member ID on the system.  If the
* logon is successful, the member ID and cipher key are stored in IPInfo.
*
* @param userName Name of the user trying to logon.
* @param password Password of the user, sent encrypted with the DES key.
*
* @return 0 if logon conversation was successful, 1211 if unable to make connection,
* 1212 on a connect exception, 1213 on any other error, or the status code reported
* during key generation or by the server.
*/
public int performLogon(String userName, String password)
	{
	byte[] desKey = null;
	Socket serverSocket = null;
	ObjectInputStream in = null;
	ObjectOutputStream out = null;
	boolean keyGenerated = false;
	int status;
	
	status = -1;

	String urlStr = null;
	HttpURLConnection servletConnection = null;
	
	try
		{
		desKey = generateDESKey();
		keyGenerated = true;
		} // end try
	
	catch(BinLabException ble)
		{
		status = ble.getStatus();
		} // end catch 1
	
	if (keyGenerated)
		{
		if (connectBySocket)
			{
			try
				{
				serverSocket = new Socket(serverAddress, port);
				out = new ObjectOutputStream(serverSocket.getOutputStream());
				in = new ObjectInputStream(serverSocket.getInputStream());
				
				} // end try
			
			catch(Exception e)
				{
				connectBySocket = false;
				System.err.println(
					"ClientLogon.performLogon:  Error connecting socket to the " +
					"Authentication Server at " + serverAddress + ":" + port +
					".  Try HTTP.");
				} // end catch 2
			} // end if (failed socket connect, try HTTP)

		if (!connectBySocket)
			{
			connectByHttp = false;
			try
				{
				// open an http connection and attempt to connect to servlet.
				urlStr = "http://" + serverAddress + AUTH_SERVLET_NAME;
				System.err.println(
					"ClientLogon.performLogon:  Connect to servlet at " + urlStr);
					
				URL targetURL = new URL(urlStr);
				servletConnection =
					(HttpURLConnection) targetURL.openConnection();
				servletConnection.setDoOutput(true);
				servletConnection.setDoInput(true);
				servletConnection.setRequestMethod("POST");
				HttpURLConnection.setFollowRedirects(false);
				
				out = new ObjectOutputStream(servletConnection.getOutputStream());
				connectByHttp = true;
				} // end try

			catch(MalformedURLException e)
				{
				System.err.println(
					"ClientLogon.performLogon:  Bad URL trying to " +
					"use HTTP connection to: " + urlStr);
				e.printStackTrace();
				} // end catch 3

			catch(Exception e)
				{
				System.err.println(
					"ClientLogon.performLogon:  Exception trying " +
					"to make an HTTP connection to: " + urlStr);
				e.printStackTrace();
				} // end catch 4
			} // end if (failed HTTP connect)
		
		//------------------------------------------------
		// done with failed attempts to connect, if needed
		//------------------------------------------------
		
		try
			{
			if (!connectBySocket && !connectByHttp)
				{
				status = 1211;
				System.err.println(
					"ClientLogon.performLogon:  " +
					"Unable to make connection to Authentication Server.");
				} // end if (couldn't connect with either method)

			else
				{
				byte[] encryptedPwd = SecurityUtilities.encryptString(password, desKey);
				sendPasswordLogonMsg(authID, encryptedPwd, userName, out);

				//-------------------------------
				// get the data back from the server and set the status variable
				//-------------------------------
				if (connectByHttp)
					in = new ObjectInputStream(servletConnection.getInputStream());

				SignedDataLogon signData;
				in.setObjectInputFilter(REPLY_FILTER);
				signData = (SignedDataLogon) in.readObject();

				status = processData(signData);
				
				if (status == 0)
					{
					//----------------------
					// store the member ID and the cipher key: the first byte
					// comes from the key exchange, followed by the bytes of
					// the encrypted password
					//----------------------
					IPInfo.setMemberID(memberID);
					
					byte[] cipherKey = new byte[1 + encryptedPwd.length];
					cipherKey[0] = (byte) keyTemp;
					
					for(int i=1; i<cipherKey.length; i++)
						cipherKey[i] = encryptedPwd[i-1];
					
					IPInfo.setCipherKey(cipherKey);
					} // end if (logon OK on server)
				} // end if (was able to make a connection)
			} // end try - server actions
		
		catch(BinLabException ble)
			{
			status = ble.getStatus();
			} // end catch 5
		
		catch(ConnectException ce)
			{
			ce.printStackTrace();
			status = 1212;
			} // end catch 6
		
		catch(Exception e)
			{
			e.printStackTrace();
			status = 1213;
			} // end catch 7
		
		finally
			{
			try
				{
				if (out != null)
					out.close();

				if (in != null)
					in.close();

				if (serverSocket != null)
					serverSocket.close();
					
				if (servletConnection != null)
					servletConnection.disconnect();
				} // end try
		
			catch(Exception e)
				{
				System.err.println(
					"ClientLogon.performLogon:  Exception during clean up.");
				e.printStackTrace();
				} // end catch 8
			} // end finally
		} // end if (Diffie-Hellman Key was generated with Auth Server)
	
	return status;
	} // end performLogon

/**
* This method prepares a client to add a network member server by sending a "new member"
* request to the Authentication Server.  If the request is successful, a temporary member ID
* and a cipher key are stored in IPInfo.
*
* @return 0 if the request was successful, 1211 if unable to make connection,
* 1212 on a connect exception, 1214 on any other error, or the status code reported
* during key generation or by the server.
*/
public int prepareToAddNewMember()
	{
	Socket serverSocket = null;
	ObjectInputStream in = null;
	ObjectOutputStream out = null;
	boolean keyGenerated = false;
	int status;
	
	String urlStr = null;
	HttpURLConnection servletConnection = null;
	
	status = -1;
	
	try
		{
		generateDESKey();
		keyGenerated = true;
		} // end try
	
	catch(BinLabException ble)
		{
		status = ble.getStatus();
		} // end catch 1
	
	if (keyGenerated)
		{		
		if (connectBySocket)
			{
			try
				{
				serverSocket = new Socket(serverAddress, port);
				out = new ObjectOutputStream(serverSocket.getOutputStream());
				in = new ObjectInputStream(serverSocket.getInputStream());
				} // end try

			catch(Exception e)
				{
				connectBySocket = false;
				System.err.println(
					"ClientLogon.prepareToAddNewMember:  Error connecting socket to the " +
					"Authentication Server at " + serverAddress + ":" + port +
					".  Try HTTP.");
				} // end catch 2
			} // end if (failed socket connect)

		if (!connectBySocket)
			{
			connectByHttp = false;
			try
				{
				// open an http connection and attempt to connect to servlet.
				urlStr = "http://" + serverAddress + AUTH_SERVLET_NAME;
				System.err.println(
					"ClientLogon.prepareToAddNewMember:  Connect to servlet at " + urlStr);

				URL targetURL = new URL(urlStr);
				servletConnection =
					(HttpURLConnection) targetURL.openConnection();
				servletConnection.setDoOutput(true);
				servletConnection.setDoInput(true);
				servletConnection.setRequestMethod("POST");
				HttpURLConnection.setFollowRedirects(false);

				out = new ObjectOutputStream(servletConnection.getOutputStream());
				connectByHttp = true;
				} // end try

			catch(MalformedURLException e)
				{
				System.err.println(
					"ClientLogon.prepareToAddNewMember:  Bad URL trying to " +
					"use HTTP connection to: " + urlStr);
				e.printStackTrace();
				} // end catch 3

			catch(Exception e)
				{
				System.err.println(
					"ClientLogon.prepareToAddNewMember:  Exception trying " +
					"to make an HTTP connection to: " + urlStr);
				e.printStackTrace();
				} // end catch 4
			} // end if (attempt connection with HTTP)

		//------------------------------------------------
		// done with failed attempts to connect, if needed
		//------------------------------------------------
			
		try
			{
			if (!connectBySocket && !connectByHttp)
				{
				status = 1211;
				System.err.println(
					"ClientLogon.prepareToAddNewMember:  " +
					"Unable to make connection to Authentication Server.");
				} // end if (attempts to connect failed)

			else
				{
				sendNewMemberMsg(authID, out);

				//////////////////////////////////////////////////////////
				// get the data back from the server and set the status variable
				//////////////////////////////////////////////////////////
				if (connectByHttp)
					in = new ObjectInputStream(servletConnection.getInputStream());

				SignedDataLogon signData;
				in.setObjectInputFilter(REPLY_FILTER);
				signData = (SignedDataLogon) in.readObject();
				
				status = processData(signData);
				
				if (status == 0)
					{
					//----------------------
					// store the member ID and the cipher key: the first byte
					// comes from the key exchange, followed by the bytes of
					// the server's signature
					//----------------------
					IPInfo.setMemberID(memberID);
					
					byte[] cipherKey = new byte[1 + signData.sig.length];
					cipherKey[0] = (byte) keyTemp;
					
					for(int i=1; i<cipherKey.length; i++)
						cipherKey[i] = signData.sig[i-1];
						
					IPInfo.setCipherKey(cipherKey);
					} // end if (nmd successful on server)
				} // end if (was able to make a connection)
			} // end try - server actions
		
		catch(BinLabException ble)
			{
			status = ble.getStatus();
			} // end catch 5
		
		catch(ConnectException ce)
			{
			ce.printStackTrace();
			status = 1212;
			} // end catch 6
		
		catch(Exception e)
			{
			e.printStackTrace();
			status = 1214;
			} // end catch 7
		
		finally
			{
			try
				{
				if (out != null)
					out.close();

				if (in != null)
					in.close();

				if (serverSocket != null)
					serverSocket.close();
					
				if (servletConnection != null)
					servletConnection.disconnect();
				} // end try
		
			catch(Exception e)
				{
				System.err.println(
					"ClientLogon.prepareToAddNewMember:  Exception during clean up.");
				e.printStackTrace();
				} // end catch 8
			} // end finally
		} // end if (was able to generate DES Key for client-server session)
		
	return status;
	} // end prepareToAddNewMember

/**
* This method processes a request object received from the server and returns status.
* The message is evaluated for type and is then sent off to a method designed for
* that message type.
*
* @param signData An instance of SignedDataLogon for the message received from the server.
*
* @return 0 if all was OK, and a status code if something went wrong.
*
* @exception BinLabException if an unknown message ID was encountered.
*/
private int processData(SignedDataLogon signData)
	throws BinLabException
	{
	int retVal;
	
	retVal = -1;

	System.out.println("Message " + signData.msgID + " is verified.");

	switch(signData.msgID)
		{
		case PasswordLogonResponseMsg.msgID:
			retVal = processPasswordLogonResponseMsg(signData);
			break;

		case NewMemberResponseMsg.msgID:
			retVal = processNewMemberResponseMsg(signData);
			break;

		case InitiateLogonResponseMsg.msgID:
			retVal = processInitiateLogonResponseMsg(signData);
			break;

		default:
			throw new BinLabException(
				"ClientLogon.processData:  Unknown message ID = " +
				String.valueOf(signData.msgID),
				1215);
		} // end switch
		
	return(retVal);
	} // end processData

/**
* This method processes the initiate logon reply received from the server, storing the
* key value and the authentication ID, and returns status.
*
* @param signData An instance of SignedDataLogon received from the server.
*
* @return status code indicating the success or failure of the logon request.
*/
private int processInitiateLogonResponseMsg(SignedDataLogon signData)
	{
	int status = -1;
	
	ByteArrayInputStream mis;
	ObjectInputStream ois;
	InitiateLogonResponseMsg msgDiffieHellman;
	
	try
		{
		mis = new ByteArrayInputStream(signData.msgBytes);
		ois = new ObjectInputStream(mis);
		ois.setObjectInputFilter(REPLY_FILTER);
	
		msgDiffieHellman = (InitiateLogonResponseMsg) ois.readObject();
		
		status = signData.statusCode;
		keyTemp = msgDiffieHellman.dhGx.intValue();
		authID = msgDiffieHellman.authID;
		
		ois.close();
		} // end try
	
	catch (Exception ex)
		{
		status = 1218;
		System.err.println(ex);
		} // end catch 1
	
	return status;
	} // end processInitiateLogonResponseMsg

/**
* This method processes the server's reply for a new member request and stores the
* temporary member ID.
*
* @param signData An instance of SignedDataLogon received from the server.
*
* @return status code indicating the success or failure of the new member request.
*/
private int processNewMemberResponseMsg(SignedDataLogon signData)
	{
	int status = -1;

	System.out.println("Start of processNewMemberResponseMsg");
	
	ByteArrayInputStream mis;
	ObjectInputStream ois;
	NewMemberResponseMsg newMemberData;
	
	try
		{
		mis = new ByteArrayInputStream(signData.msgBytes);
		ois = new ObjectInputStream(mis);
		ois.setObjectInputFilter(REPLY_FILTER);

        newMemberData = (NewMemberResponseMsg) ois.readObject();
		
		memberID = newMemberData.tempMemberID;
		
		boolean okFlag;
		okFlag = newMemberData.newMemberOk;

		if (okFlag)
			status = 0;
		else
			status = signData.statusCode;

		System.out.println("Temp Member ID = " + memberID);
		System.out.println("New Member OK flag = " + okFlag);

		ois.close();
		} // end try
	
	catch (Exception ex)
		{
		System.err.println(ex);
		status = 1219;
		} // end catch 1

	return status;
	} // end processNewMemberResponseMsg

/**
* This method processes the server's reply for a request to logon an existing member
* and stores the member ID.
*
* @param signData An instance of SignedDataLogon received from the server.
*
* @return status code indicating the success or failure of the logon request.
*/
private int processPasswordLogonResponseMsg(SignedDataLogon signData)
	{
	int status = -1;

	System.out.println("Start of processPasswordLogonResponseMsg");
	
	ByteArrayInputStream mis;
	ObjectInputStream ois;
	PasswordLogonResponseMsg pwdLogonData;
	
	try
		{
		mis = new ByteArrayInputStream(signData.msgBytes);
		ois = new ObjectInputStream(mis);
		ois.setObjectInputFilter(REPLY_FILTER);

        pwdLogonData = (PasswordLogonResponseMsg) ois.readObject();
		
		memberID = pwdLogonData.memberID;
		
		boolean okFlag;
		okFlag = pwdLogonData.logonOk;

		if (okFlag)
			status = 0;
		else
			status = signData.statusCode;

		System.out.println("Logon OK flag = " + okFlag);

		ois.close();
		} // end try
	
	catch (Exception ex)
		{
		System.err.println(ex);
		status = 1220;
		} // end catch 1

	return status;
	} // end processPasswordLogonResponseMsg
    
/**
* This method wraps the message type and serialized message bytes in a SignedDataLogon
* and writes it to the server.
*
* @param msgID The account logon message type that the server will process.
*
* @param objBytes The serialized message.
*
* @param outputObj ObjectOutputStream to the server.
*
* @exception BinLabException if unable to send the message to the server.
*/
private void SendBytesToAuthenticationServer(int msgID, byte[] objBytes, ObjectOutputStream outputObj)
	throws BinLabException
	{
	try
		{
		outputObj.writeObject(new SignedDataLogon(msgID, objBytes, 0, null, null, 0));
		outputObj.flush();
		} // end try
		
	catch (Exception ex)
		{
		ex.printStackTrace();
		throw new BinLabException(
			ex.getMessage(),
			1221);
		} // end catch 1
	} // end SendBytesToAuthenticationServer
    
/**
* This method sends the initiate logon message to the server.
* This is the first step in the logon exchange.
*
* @param hostAddress The client's IP address.
*
* @param dhKey Key value sent with the request.
*
* @param outputObj ObjectOutputStream to the server.
*
* @exception BinLabException if the message could not be built or sent.
*/
private void sendInitiateLogonMsg(String hostAddress, Bignum dhKey, ObjectOutputStream outputObj)
	throws BinLabException
	{
	byte msgBytes[];
	
    try
		{
		InitiateLogonMessage msgInitiateLogon;
		msgInitiateLogon = new InitiateLogonMessage();
		
		boolean valuesSet;
		
		valuesSet = msgInitiateLogon.setValues(hostAddress, dhKey);
			
		if (valuesSet)
			{
			msgBytes = SecurityUtilities.convertObjectToBytes(msgInitiateLogon);
			
			SendBytesToAuthenticationServer(InitiateLogonMessage.msgID, msgBytes, outputObj);
			} // end if
			
		else
			{
			System.err.println("Unsuccessful call to msgInitLogon.setValues.");
			throw new BinLabException(
				"Unsuccessful call to msgInitLogon.setValues.",
				1222);
			} // end else
		} // end try
	
	catch (BinLabException ble)
		{
		throw ble;
		} // end catch 1
	
	catch (Exception ex)
		{
		System.err.println(ex);
		throw new BinLabException(
			ex.getMessage(),
			1222);
		} // end catch 2
	} // end sendInitiateLogonMsg

/**
* This method sends a request to create a new member to the server.
*
* @param authID The authentication ID received from the server.
* 
* @param outputObj ObjectOutputStream to the server.
*
* @exception BinLabException if the message could not be built or sent.
*/
private void sendNewMemberMsg(int authID, ObjectOutputStream outputObj)
	throws BinLabException
	{
	byte msgBytes[];

    try
		{
		NewMemberMessage msgNewMember;
		msgNewMember = new NewMemberMessage();

		boolean valuesSet;
		
		valuesSet = msgNewMember.setValues(authID);
			
		if (valuesSet)
			{
			msgBytes = SecurityUtilities.convertObjectToBytes(msgNewMember);

			SendBytesToAuthenticationServer(NewMemberMessage.msgID, msgBytes, outputObj);
			} // end if
			
		else
			{
			System.err.println("Unsuccessful call to msgNewMember.setValues.");
			throw new BinLabException(
				"Unsuccessful call to msgNewMember.setValues.",
				1223);
			} // end else
		} // end try
	
	catch (BinLabException ble)
		{
		throw ble;
		} // end catch 1
	
	catch (Exception ex)
		{
		System.err.println(ex);
		throw new BinLabException(
			ex.getMessage(),
			1223);
		} // end catch 2
	} // end sendNewMemberMsg

	   
/**
* This method sends a message to the server containing the request type and information
* needed to logon an existing client.
*
* @param authID The authentication ID received from the server.
*
* @param encryptedPwd The password encrypted with the session DES key.
*
* @param userName The user trying to logon.
*
* @param outputObj ObjectOutputStream.
*
* @exception BinLabException if the message could not be built or sent.
*/
private void sendPasswordLogonMsg(int authID, byte[] encryptedPwd, String userName, ObjectOutputStream outputObj)
	throws BinLabException
	{
	byte msgBytes[];
	
	try
		{	
		PasswordLogonMessage pwdLogon;
		pwdLogon = new PasswordLogonMessage();
		
		boolean valuesSet;
		
		valuesSet = pwdLogon.setValues(authID, encryptedPwd, userName);
			
		if (valuesSet)
			{
			msgBytes = SecurityUtilities.convertObjectToBytes(pwdLogon);

			SendBytesToAuthenticationServer(PasswordLogonMessage.msgID, msgBytes, outputObj);
			} // end if
			
		else
			{
			System.err.println("Unsuccessful call to msgPwdLogon.setValues.");
			throw new BinLabException(
				"Unsuccessful call to msgPwdLogon.setValues.",
				1224);			
			} // end else
		} // end try
	
	catch (BinLabException ble)
		{
		throw ble;
		} // end catch 1
	
	catch (Exception ex)
		{
		System.err.println(ex);
		throw new BinLabException(
			ex.getMessage(),
			1224);			
		} // end catch 2
	} // end sendPasswordLogonMsg
	} // end ClientLogon
